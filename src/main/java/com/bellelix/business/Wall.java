/*
 * Declares public length and width fields plus get and set methods for each.
 */
package com.bellelix.business;

public class Wall {
	public int length;
	public int width;
	public int getLength() {
		return 0;
	}
	public void setLength(int length) {
	}
	public int getWidth() {
		return 0;
	}
	public void setWidth(int width) {
	}

}
