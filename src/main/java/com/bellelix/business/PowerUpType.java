/*
 * Lists the five power-up kinds a PowerUp can carry.
 */
package com.bellelix.business;

public enum PowerUpType {
	ONEUP, BALLPLUS, SPEEDPLUS,BALLFREEZE, LONGWALL
}
