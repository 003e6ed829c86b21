/*
 * Holds a score as one public integer value, with no behavior.
 */
package com.bellelix.business;

public class Score {
	public int value;
}
