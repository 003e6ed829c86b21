/*
 * Writes scores into the preferences in Utils' string form before the game starts, so the game
 * loads them at start. It then opens the high score scene and reads its texts in order.
 */
package com.bellelix.captureball;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.bellelix.business.HighScore;
import com.bellelix.utils.Utils;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A level's kept scores, highest first; a tap on a level shows that level's. */
public class HighScoresTest extends GameTestBase {

	@Test
	public void showsEachLevelsScoresHighestFirst() {
		HighScore kept = new HighScore();
		kept.setHighScore(1, 120);
		kept.setHighScore(1, 300);
		kept.setHighScore(1, 50);
		kept.setHighScore(3, 70);
		// The preferences file and key must match the ones the game reads, or the scene shows only
		// empty ranks.
		RuntimeEnvironment.getApplication().getSharedPreferences("CAPTURETHEBALL_USERDATA", Context.MODE_PRIVATE).edit()
				.putString("hiscore", Utils.convertHiScoreToString(kept)).commit();
		startToMenu();
		tapItem(2);
		// Stored as 120, 300, 50, the scores are expected as 300, 120, 50, with dashes on the
		// first empty rank.
		assertEquals(List.of("Level: 1", "-----------------", "1. 300", "2. 120", "3. 50", "4. -------"), texts(scene()).subList(0, 6));
		// Item 3 is the level 3 button and item 0 goes back to the menu.
		tapItem(3);
		assertEquals(List.of("Level: 3", "-----------------", "1. 70", "2. -------"), texts(scene()).subList(0, 4));
		tapItem(0);
		assertEquals(AllScenes.MENU, sceneManager().getCurrentScene());
	}
}
