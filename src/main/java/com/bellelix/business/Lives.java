/*
 * Declares a public int field named value plus getValue and setValue methods.
 */
package com.bellelix.business;

public class Lives {

	public int value;
	
	public int getValue() {
		return 0;
	}

	public void setValue(int value) {
	}

}
