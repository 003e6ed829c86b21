/*
 * Taps each of the six main menu items in turn, going back after each one that opens a scene or a
 * layer. It then counts the sound plays: click for each menu tap, and none of pop, which the game
 * plays on a capture.
 */
package com.bellelix.captureball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Each main menu item, with its click, and the theme playing. */
public class MainMenuTest extends GameTestBase {

	@Test
	public void eachItemClicksAndDoesWhatItNames() {
		startToMenu();
		// The theme is already playing when the menu first shows.
		assertTrue(sceneManager().isMusicPlaying());
		tapItem(0);
		assertEquals(AllScenes.LEVELCHOOSER, sceneManager().getCurrentScene());
		back();
		tapItem(2);
		assertEquals(AllScenes.HIGHSCORE, sceneManager().getCurrentScene());
		back();
		tapItem(4);
		assertEquals(AllScenes.HELPA, sceneManager().getCurrentScene());
		back();
		tapItem(1);
		assertSame(OptionsLayer.getInstance(), hud().getChildScene());
		back();
		tapItem(5);
		assertSame(AboutLayer.getInstance(), hud().getChildScene());
		back();
		tapItem(3);
		assertEquals("Quit Game?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// Six taps give six clicks, so the back presses and the layers add none.
		assertEquals(6, playCount("sfx/click.mp3"));
		assertEquals(0, playCount("sfx/pop.mp3"));
	}
}
