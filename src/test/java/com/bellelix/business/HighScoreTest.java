/*
 * Builds a fresh HighScore in each test and drives it only through setHighScore, getHighScores and
 * getHighScore, so no state is shared between the tests.
 */
package com.bellelix.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** HighScore's rules: ten distinct scores a level, the lowest dropped, and only real high scores. */
public class HighScoreTest {

	@Test
	public void keepsTheTenHighestDistinctScores() {
		HighScore highScore = new HighScore();
		// Fills level 2 with ten scores, 10 to 100 in steps of 10, so its list is full before the
		// repeats arrive.
		for (long score = 10; score <= 100; score += 10) {
			highScore.setHighScore(2, score);
		}
		// 50 and 10 are already kept, and the size staying at 10 shows that a repeated score is
		// not added again.
		highScore.setHighScore(2, 50);
		highScore.setHighScore(2, 10);
		assertEquals(10, highScore.getHighScores(2).size());
		// 55 beats the lowest kept score, 10, so 10 is dropped and 55 is expected between 50 and
		// 60 in the ascending list.
		highScore.setHighScore(2, 55);
		List<Long> expected = new ArrayList<Long>(List.of(20L, 30L, 40L, 50L, 55L, 60L, 70L, 80L, 90L, 100L));
		assertEquals(expected, highScore.getHighScores(2));
		assertEquals(100, highScore.getHighScore(2));
		assertEquals(0, highScore.getHighScore(3));
	}

	@Test
	public void ignoresLevelsOutsideOneToTen() {
		HighScore highScore = new HighScore();
		// Level 11 gets no list at all (null) and a high score of 0.
		highScore.setHighScore(11, 500);
		assertNull(highScore.getHighScores(11));
		assertEquals(0, highScore.getHighScore(11));
	}
}
