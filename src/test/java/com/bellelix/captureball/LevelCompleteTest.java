/*
 * Plays level 1 to its end, restarts it, completes it again, moves to level 2 and leaves, checking
 * the completion window's texts and what each button does. The window and its buttons are found
 * among the game scene's children by width, and the window's texts are read by row index, so a
 * change in layout or row order breaks these checks.
 */
package com.bellelix.captureball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

/** The level-complete window, the high score it keeps, and its back, restart and next. */
public class LevelCompleteTest extends GameTestBase {

	/** Captures the level's only ball; returns the window's sprite and then its three buttons. */
	private List<Sprite> completeLevel() {
		// Lets the level settle before the rope's lower end is dragged to the hook.
		play(0.5);
		weldLowerEndToTopHook();
		holdRopeAndTiltUntilCaptured("Captured: 0/1");
		assertTrue(texts(hud()).contains("Captured: 1/1"));
		List<Sprite> window = new ArrayList<Sprite>();
		for (IEntity child : children(scene())) {
			// 640 is the window's width and 160 each button's; the list follows the scene's child
			// order, which the taps below take as window, back, restart and next.
			if (child instanceof Sprite && (child.getWidth() == 640 || child.getWidth() == 160)) {
				window.add((Sprite) child);
			}
		}
		return window;
	}

	@Test
	public void showsKeepsAndMovesOn() {
		startLevel(1);
		List<Sprite> window = completeLevel();
		assertFalse(hud().isVisible());
		List<String> rows = texts(window.get(0));
		assertEquals("Game Over!", rows.get(0));
		assertEquals("Score: 100", rows.get(2));
		// The row reads "Time: mm:ss": characters 6-8 are the minutes and 9 onward the seconds, so
		// "Time: 05:00" gives 300.
		int seconds = Integer.parseInt(rows.get(3).substring(6, 8)) * 60 + Integer.parseInt(rows.get(3).substring(9));
		// The expected total is the part of 600 seconds still left, as a whole percentage, times
		// 100; at 300 seconds that is 0.5 × 100 = 50, so 5000.
		long total = (int) ((600f - seconds) / 600f * 100) * 100;
		assertEquals("Total: " + total, rows.get(5));
		// This first completion is the only kept score, so it is also the hi-score.
		assertEquals("Hi-Score: " + total, rows.get(6));
		// Two more seconds leave the texts unchanged, so the window stops updating once shown.
		play(2);
		assertEquals(rows, texts(window.get(0)));
		assertTrue(HighScoreManager.getInstance().getScoreForLevel(1).contains(total));
		// The saved string begins with level 1's list, whose first score is this total.
		assertTrue(activity.getSharedPreferences("CAPTURETHEBALL_USERDATA", Context.MODE_PRIVATE).getString("hiscore", "").startsWith(total + ""));

		// Restart keeps level 1 and resets the HUD's count, score and time.
		tap(window.get(2));
		assertEquals(AllScenes.GAME, sceneManager().getCurrentScene());
		assertEquals(1, LevelChooserScene.gameLevel.getNumber());
		assertTrue(texts(hud()).containsAll(List.of("Captured: 0/1", "Score: 0", "Time: 00:00")));

		window = completeLevel();
		String secondTotal = texts(window.get(0)).get(5).substring(7);
		// Both totals from level 1 are kept.
		assertTrue(HighScoreManager.getInstance().getScoreForLevel(1).containsAll(List.of(total, Long.parseLong(secondTotal))));
		tap(window.get(3));
		// Next goes to level 2, which also has one ball, so completeLevel works again; that
		// window's back button returns to the chooser and removes the HUD.
		assertEquals(2, LevelChooserScene.gameLevel.getNumber());

		tap(completeLevel().get(1));
		assertEquals(AllScenes.LEVELCHOOSER, sceneManager().getCurrentScene());
		assertFalse(activity.getEngine().getCamera().hasHUD());
	}
}
