/*
 * Changes the options and stores high scores for levels 1 and 10 in a first run, then destroys the
 * activity. A second run starts and reads each value back through the menus. The scores are
 * written with storeHighScoresToPreferences before the activity is destroyed, and the second run
 * starts only after forgetSingletons.
 */
package com.bellelix.captureball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

/** Difficulty, sound, music and every level's high scores survive a restart. */
public class RestartTest extends GameTestBase {

	@Test
	public void keepsSettingsAndHighScores() throws Exception {
		startToMenu();
		// Item 1 is tapped and half a second is played before the options are searched; the same
		// two steps reopen them after the restart.
		tapItem(1);
		play(0.5);
		for (TiledSprite toggle : OptionsTest.inOptions(TiledSprite.class, true)) {
			tap(toggle);
		}
		// Tapping the second plain Sprite of the options is the only step that touches the
		// difficulty, and MEDIUM is expected after the restart.
		tap(OptionsTest.inOptions(Sprite.class, false).get(1));
		// What a completed level keeps, as the level-complete window keeps it.
		HighScoreManager.getInstance().putHighScoreForLevel(1, 9300);
		HighScoreManager.getInstance().putHighScoreForLevel(10, 4200);
		HighScoreManager.getInstance().storeHighScoresToPreferences();
		controller.pause().stop().destroy();

		forgetSingletons();
		startToMenu();
		assertFalse(sceneManager().isSoundEnabled());
		assertFalse(sceneManager().isMusicPlaying());
		tapItem(1);
		play(0.5);
		for (TiledSprite toggle : OptionsTest.inOptions(TiledSprite.class, true)) {
			assertEquals(OptionsLayer.MUTE, toggle.getCurrentTileIndex());
		}
		boolean medium = false;
		for (Text text : OptionsTest.inOptions(Text.class, false)) {
			medium |= text.getText().toString().equals("MEDIUM");
		}
		assertEquals(true, medium);
		back();
		tapItem(2);
		// Item 2 leads to level 1's scores, whose first texts are a header, a rule line and the
		// top score; tapping item 10 there must show level 10 in the same layout.
		assertEquals(List.of("Level: 1", "-----------------", "1. 9300"), texts(scene()).subList(0, 3));
		tapItem(10);
		assertEquals(List.of("Level: 10", "-----------------", "1. 4200"), texts(scene()).subList(0, 3));
	}
}
