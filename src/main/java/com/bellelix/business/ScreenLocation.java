/*
 * Holds an x and a y position as two public integer fields.
 */
package com.bellelix.business;

public class ScreenLocation {
	public int xLocation;
	public int yLocation;
}
