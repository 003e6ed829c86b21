/*
 * Enters the chooser, leaves with its item 0 and enters again, then starts level 7 and checks the
 * game's level, HUD count and balls.
 */
package com.bellelix.captureball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Ten level buttons and back; level N starts the game on level N. */
public class LevelChooserTest extends GameTestBase {

	@Test
	public void startsTheChosenLevel() {
		startToMenu();
		tapItem(0);
		tapItem(0);
		assertEquals(AllScenes.MENU, sceneManager().getCurrentScene());
		tapItem(0);
		// menuItem throws when an ID is missing, so this loop shows that items 1 to 10 all exist.
		for (int level = 1; level <= 10; level++) {
			menuItem(scene(), level);
		}
		tapItem(7);
		assertEquals(AllScenes.GAME, sceneManager().getCurrentScene());
		assertEquals(7, LevelChooserScene.gameLevel.getNumber());
		// 6 balls matches LevelTest's table entry for level 7.
		assertTrue(texts(hud()).contains("Captured: 0/6"));
		assertEquals(6, bodies("redball").size());
	}
}
