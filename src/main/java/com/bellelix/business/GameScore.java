package com.bellelix.business;

/**
 * A score that can be set, read and stepped up or down; the value is Score's.
 */
public class GameScore extends Score {

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public void incrementScore(int points) {
		value += points;
	}

	public void decrementScore(int points) {
		value -= points;
	}
}
