/*
 * Walks through the scenes with menu taps and back presses, closes both layers, then answers the
 * quit dialog both ways. It relies on each menu item's ID and the scene that ID opens.
 */
package com.bellelix.captureball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** What the back key does on each scene, and the quit question in the menu. */
public class BackKeyTest extends GameTestBase {

	/**
	 * Presses back and checks the scene that SceneManager reports afterwards.
	 */
	private void assertBackGoesTo(AllScenes scene) {
		back();
		assertEquals(scene, sceneManager().getCurrentScene());
	}

	@Test
	public void goesBackFromEveryScene() {
		startToMenu();
		// Item 0 opens the level chooser and its item 1 starts level 1, so the first back leaves
		// the game and must also remove the HUD.
		tapItem(0);
		tapItem(1);
		assertBackGoesTo(AllScenes.LEVELCHOOSER);
		assertFalse(activity.getEngine().getCamera().hasHUD());
		assertBackGoesTo(AllScenes.MENU);
		// Item 4 opens help A and its item 1 opens help B; item 2 opens the high scores.
		tapItem(4);
		tapItem(1);
		assertBackGoesTo(AllScenes.HELPA);
		assertBackGoesTo(AllScenes.MENU);
		tapItem(2);
		assertBackGoesTo(AllScenes.MENU);

		// Back closes the options layer (item 1) without asking to quit; the about layer (item 5)
		// is closed by a tap instead.
		tapItem(1);
		back();
		assertNull(hud());
		tapItem(5);
		play(0.5);
		tap(400, 240);
		play(0.5);
		// No dialog has been shown yet, so the dialog fetched after the next back is the quit
		// question.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// With no layer open, the first back key asks.
		back();
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Quit Game?", shadowOf(quit).getTitle());
		// The negative button keeps the activity running; the positive one below finishes it.
		quit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		play(0.1);
		assertFalse(quit.isShowing());
		assertFalse(activity.isFinishing());
		back();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		play(0.1);
		assertTrue(activity.isFinishing());
	}
}
