/*
 * Starts level 3 and checks the game at rest, after five and a half seconds of play, and while the
 * rope's middle is dragged by a touch and then let go. Positions come from the sprites' getX and
 * getY in camera coordinates, and the drag moves the finger in small steps with frames played
 * between them so that the physics can follow.
 */
package com.bellelix.captureball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.MotionEvent;

import java.util.List;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

/** The HUD, the level's balls moving from the edges, the rope and dragging it. */
public class PlayTest extends GameTestBase {

	@Test
	public void playsALevel() {
		startLevel(3);
		assertEquals(AllScenes.GAME, sceneManager().getCurrentScene());
		// The level-complete window's buttons take no touches before it shows.
		Scene game = scene();
		tap(5, 5);
		assertSame(game, scene());
		assertTrue(texts(hud()).containsAll(List.of("FPS: 0", "Captured: 0/3", "Score: 0", "Time: 00:00")));
		List<Sprite> balls = bodies("redball");
		assertEquals(3, balls.size());
		for (Sprite ball : balls) {
			// Each ball starts on an edge line, 20 in from one side: x is 20 or 780 of 800, or y
			// is 20 or 460 of 480.
			assertTrue(ball.getX() == 20 || ball.getX() == 780 || ball.getY() == 20 || ball.getY() == 460);
		}
		// 45 rope bodies matches LevelTest's wall for level 3 on difficulty 0, with no difficulty
		// saved.
		assertEquals(45, bodies("end").size() + bodies("middle").size() + bodies("intermediate").size());
		float startX = balls.get(0).getX(), startY = balls.get(0).getY();

		// After 5.5 seconds the time shows 00:05, so the timer shows whole seconds only; the FPS
		// text then starts with 60, and the first ball has moved from its start.
		play(5.5);
		assertTrue(texts(hud()).contains("Time: 00:05"));
		assertTrue(texts(hud()).get(0).startsWith("FPS: 60"));
		assertNotEquals(startX + "," + startY, balls.get(0).getX() + "," + balls.get(0).getY());

		Sprite middle = bodies("middle").get(0);
		touch(MotionEvent.ACTION_DOWN, middle.getX(), middle.getY());
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		// Touching the rope's middle vibrates the device for 50 ms.
		assertEquals(50, shadowOf(vibrator).getMilliseconds());
		for (int i = 1; i <= 20; i++) {
			// Twenty steps move the finger from (396, 252.5) to (320, 300), 4 left and 2.5 up
			// each.
			touch(MotionEvent.ACTION_MOVE, 400 - 4 * i, 250 + 2.5f * i);
			play(0.05);
		}
		play(1);
		// After a second to settle, the middle sits within 10 of the finger's last point.
		assertEquals(320, middle.getX(), 10);
		assertEquals(300, middle.getY(), 10);

		// Once the finger is lifted, a new touch away from the rope does not pull it.
		touch(MotionEvent.ACTION_UP, 320, 300);
		touch(MotionEvent.ACTION_DOWN, 600, 100);
		touch(MotionEvent.ACTION_MOVE, 650, 100);
		play(1);
		// The middle stays left of 400, so the touch at (600, 100) and its move to 650 did not
		// pull the rope right.
		assertTrue(middle.getX() < 400);
	}
}
