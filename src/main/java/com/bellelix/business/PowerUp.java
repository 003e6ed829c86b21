/*
 * A Power that records its kind in puType.
 */
package com.bellelix.business;

public class PowerUp extends Power {
	public PowerUpType puType;
}
