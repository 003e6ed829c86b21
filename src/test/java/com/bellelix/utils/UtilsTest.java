/*
 * Round-trips a HighScore through Utils' string form, and reads an empty string as a HighScore
 * with no scores, under Robolectric.
 */
package com.bellelix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bellelix.business.HighScore;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Utils' string form of HighScore gives back every level's scores, in their order. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	@Test
	public void roundTripsEveryLevel() {
		HighScore highScore = new HighScore();
		highScore.setHighScore(1, 300);
		// A second score on level 1 is kept after the first, not sorted or replaced, as the last
		// assertion expects 300 then 120.
		highScore.setHighScore(1, 120);
		highScore.setHighScore(5, 7);
		highScore.setHighScore(10, 42);
		HighScore back = Utils.convertStringToHiScore(Utils.convertHiScoreToString(highScore));
		// Levels 2 to 4 and 6 to 9 were never set, so their empty lists must round-trip too.
		for (int level = 1; level <= 10; level++) {
			assertEquals(highScore.getHighScores(level), back.getHighScores(level));
		}
		assertEquals(List.of(300L, 120L), back.getHighScores(1));
	}

	@Test
	public void readsAnEmptyStringAsNoScores() {
		HighScore none = Utils.convertStringToHiScore("");
		for (int level = 1; level <= 10; level++) {
			// Each level from 1 to 10 must give an empty list, not null.
			assertTrue(none.getHighScores(level).isEmpty());
		}
	}
}
