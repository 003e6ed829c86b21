/*
 * A Power that records its kind in pdType.
 */
package com.bellelix.business;

public class PowerDown extends Power {
	public PowerDownType pdType;
}
