/*
 * Turns a level number and a difficulty into play settings: a ball count, a speed and a wall
 * value. Both inputs come from setters and are read fresh on every call, so changing either
 * affects later results at once. getSpeed and getWall first pick a table by difficulty and then an
 * entry by level number. Call setDiffLevel before either of them, because switching on a null enum
 * throws NullPointerException. getBalls uses only the level number.
 */
package com.bellelix.business;

public class Level {
	public int getNumber() {
		return levelNumber;
	}

	public void setNumber(int number) {
		this.levelNumber = number;
	}

	/**
	 * getSpeed and getWall use this value as given, while getBalls folds a local copy.
	 */
	private int levelNumber;
	private DifficultyLevel diffLevel;

	/**
	 * Levels share counts in pairs: 1 and 2 give 1 ball, 3 and 4 give 3, 5 and 6 give 4, 7 and 8
	 * give 6, and 9 and 10 give 8.
	 */
	public int getBalls(){
		int balls=1;
    	// Levels 11 to 20 reuse the table for 1 to 10, so level 13 gives 3 balls. Any number that
    	// doesn't land in 1 to 10 keeps the default of 1. The stored level number is left as it is.
    	int tableNumber=levelNumber;
    	if(tableNumber>Constants.LEVEL_COUNT){
    		tableNumber=tableNumber-Constants.LEVEL_COUNT;
    	}
    	switch (tableNumber) {
		case 1:
		case 2:
			balls=1;
			break;
		case 3:
		case 4:
			balls=3;
			break;
		case 5:
		case 6:
			balls=4;
			break;
		case 7:
		case 8:
			balls=6;
			break;
		case 9:
		case 10:
			balls=8;
			break;
			default: break;
		}
    	return balls;
	}
	
	/**
	 * Within each table the speed rises by 10 per level, except that EASY jumps from 130 to 150 at
	 * level 5. MEDIUM starts at 120 and HARD at 140. Level numbers are not folded here as they are
	 * in getBalls, so level 13 on HARD falls to the default of 140.
	 */
	public float getSpeed(){
		float speed=100;
		// Any difficulty without a case here keeps the initial 100. EASY also leaves unknown
		// levels at 100, which matches its level 1 speed.
		switch (diffLevel) {
		case EASY:
			switch (levelNumber) {
			case 1:
				speed=100;
				break;
			case 2:
				speed=110;
				break;
			case 3:
				speed=120;
				break;
			case 4:
				speed=130;
				break;
			case 5:
				speed=150;
				break;
			case 6:
				speed=160;
				break;
			case 7:
				speed=170;
				break;
			case 8:
				speed=180;
				break;
			case 9:
				speed=190;
				break;
			case 10:
				speed=200;
				break;
			default: break;
			}
			break;
		case MEDIUM:
			switch (levelNumber) {
			case 1:
				speed=120;
				break;
			case 2:
				speed=130;
				break;
			case 3:
				speed=140;
				break;
			case 4:
				speed=150;
				break;
			case 5:
				speed=160;
				break;
			case 6:
				speed=170;
				break;
			case 7:
				speed=180;
				break;
			case 8:
				speed=190;
				break;
			case 9:
				speed=200;
				break;
			case 10:
				speed=210;
				break;
			default: speed=120;break;
			}
			break;
		case HARD:
			switch (levelNumber) {
			case 1:
				speed=140;
				break;
			case 2:
				speed=150;
				break;
			case 3:
				speed=160;
				break;
			case 4:
				speed=170;
				break;
			case 5:
				speed=180;
				break;
			case 6:
				speed=190;
				break;
			case 7:
				speed=200;
				break;
			case 8:
				speed=210;
				break;
			case 9:
				speed=220;
				break;
			case 10:
				speed=230;
				break;
			default: speed=140;break;				
			}
			break;
			default: break;
		}
		return speed;
	}
	
	/**
	 * The wall value shrinks at levels 5 and 9 for each difficulty: EASY gives 45, 35, 25; MEDIUM
	 * gives 41, 31, 23; HARD gives 37, 29, 19. Levels outside 1 to 10 get their table's level 1
	 * value, and a null diffLevel throws at the switch.
	 */
	public int getWall() {
		int wall=45;
		switch (diffLevel) {
		case EASY:
			switch (levelNumber) {
			case 1:
				wall=45;
				break;
			case 2:
				wall=45;
				break;
			case 3:
				wall=45;
				break;
			case 4:
				wall=45;
				break;
			case 5:
				wall=35;
				break;
			case 6:
				wall=35;
				break;
			case 7:
				wall=35;
				break;
			case 8:
				wall=35;
				break;
			case 9:
				wall=25;
				break;
			case 10:
				wall=25;
				break;
			default: break;
			}
			break;
		case MEDIUM:
			switch (levelNumber) {
			case 1:
				wall=41;
				break;
			case 2:
				wall=41;
				break;
			case 3:
				wall=41;
				break;
			case 4:
				wall=41;
				break;
			case 5:
				wall=31;
				break;
			case 6:
				wall=31;
				break;
			case 7:
				wall=31;
				break;
			case 8:
				wall=31;
				break;
			case 9:
				wall=23;
				break;
			case 10:
				wall=23;
				break;
			default: wall=41;break;				
			}
			break;
		case HARD:
			switch (levelNumber) {
			case 1:
				wall=37;
				break;
			case 2:
				wall=37;
				break;
			case 3:
				wall=37;
				break;
			case 4:
				wall=37;
				break;
			case 5:
				wall=29;
				break;
			case 6:
				wall=29;
				break;
			case 7:
				wall=29;
				break;
			case 8:
				wall=29;
				break;
			case 9:
				wall=19;
				break;
			case 10:
				wall=19;
				break;
			default: wall=37;break;				
			}
			break;
			default: break;
		}
		return wall;
	}

	/**
	 * @return the diffLevel
	 */
	public DifficultyLevel getDiffLevel() {
		return diffLevel;
	}

	/**
	 * @param diffLevel the diffLevel to set
	 */
	public void setDiffLevel(DifficultyLevel diffLevel) {
		this.diffLevel = diffLevel;
	}
}
