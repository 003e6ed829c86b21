/*
 * Fields shared by power items: size, color, time and screen location.
 */
package com.bellelix.business;

public class Power {
	public int size;
	public String color;
	public int time;
	public ScreenLocation location;
}
