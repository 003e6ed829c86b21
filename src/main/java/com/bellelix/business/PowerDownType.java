/*
 * Lists the three power-down kinds a PowerDown can carry.
 */
package com.bellelix.business;

public enum PowerDownType {
	BALLINCREASE, SPEEDINCREASE, SHORTWALL
}
