/*
 * Sets only a number and a difficulty on a fresh Level, reads back the derived getBalls and
 * getWall, and compares them with tables written out in the test.
 */
package com.bellelix.business;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Level's tables: balls by level number, rope segments by level and difficulty. */
public class LevelTest {

	private static Level level(int number, DifficultyLevel difficulty) {
		Level level = new Level();
		level.setNumber(number);
		level.setDiffLevel(difficulty);
		return level;
	}

	@Test
	public void ballsRiseInPairsOfLevelsAndRepeatAfterTen() {
		// Expected ball counts for levels 1 to 10, indexed by number - 1.
		int[] balls = { 1, 1, 3, 3, 4, 4, 6, 6, 8, 8 };
		for (int number = 1; number <= 10; number++) {
			assertEquals(balls[number - 1], level(number, DifficultyLevel.EASY).getBalls());
		}
		// Level 13 is expected to count as level 3 (3 balls) while keeping 13 as its number, and
		// level 0 gets 1 ball.
		Level thirteen = level(13, DifficultyLevel.EASY);
		assertEquals(3, thirteen.getBalls());
		assertEquals(13, thirteen.getNumber());
		assertEquals(1, level(0, DifficultyLevel.EASY).getBalls());
	}

	@Test
	public void ropeShortensEveryFourLevelsAndWithDifficulty() {
		// Rows are indexed by difficulty.get() and columns by (number - 1) / 4, so levels 1-4, 5-8
		// and 9-10 fall in columns 0, 1 and 2; for example, level 6 on the difficulty whose get()
		// is 1 expects 31.
		int[][] walls = { { 45, 35, 25 }, { 41, 31, 23 }, { 37, 29, 19 } };
		for (DifficultyLevel difficulty : DifficultyLevel.values()) {
			for (int number = 1; number <= 10; number++) {
				assertEquals(walls[difficulty.get()][(number - 1) / 4], level(number, difficulty).getWall());
			}
			// Level 11 goes back to column 0.
			assertEquals(walls[difficulty.get()][0], level(11, difficulty).getWall());
		}
	}
}
