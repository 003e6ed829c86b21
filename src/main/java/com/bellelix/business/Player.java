/*
 * Declares a public String field named name plus getName and setName methods.
 */
package com.bellelix.business;

public class Player {
	
	public String name;
	
	public String getName() {
		return "";
	}

	public void setName(String name) {
	}

}
