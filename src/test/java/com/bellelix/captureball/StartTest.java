/*
 * Starts the activity and checks the engine set-up: an 800 by 480 camera, fonts of size 24 and 8,
 * and two sounds. Then it checks the splash, a black background with the logo at (400, 240) and
 * 256 wide. After 2.5 seconds of play the manager must report MENU with a MainMenuScene, and
 * menuItem must find ids 0 to 5.
 */
package com.bellelix.captureball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

/** The engine starts with the game's fonts and sounds, shows the splash with the logo, then the main menu. */
public class StartTest extends GameTestBase {

	@Test
	public void showsTheSplashThenTheMainMenu() {
		start();
		assertEquals(800, activity.getEngine().getCamera().getWidth(), 0);
		assertEquals(480, activity.getEngine().getCamera().getHeight(), 0);
		assertEquals(24, sceneManager().mFont.getSize(), 0);
		assertEquals(8, sceneManager().mFontDebug.getSize(), 0);
		assertEquals(2, activity.getEngine().getSoundManager().getSounds().size());
		Background black = scene().getBackground();
		// Colour parts are never negative, so a sum of zero means red, green and blue are each
		// zero.
		assertEquals(0, black.getColor().getRed() + black.getColor().getGreen() + black.getColor().getBlue(), 0);
		Sprite logo = (Sprite) children(scene()).get(0);
		// With positions at the anchor point, the centre by default, (400, 240) puts the logo in
		// the middle of the 800 by 480 camera.
		assertEquals(400, logo.getX(), 0);
		assertEquals(240, logo.getY(), 0);
		assertEquals(256, logo.getWidth(), 0);

		play(2.5);
		assertEquals(AllScenes.MENU, sceneManager().getCurrentScene());
		assertTrue(scene() instanceof MainMenuScene);
		// The items found are not checked further; each call only has to find its id.
		for (int id = 0; id < 6; id++) {
			menuItem(scene(), id);
		}
	}
}
