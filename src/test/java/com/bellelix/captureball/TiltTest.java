/*
 * Tilts the device in level 1 and again after reaching another game, and reads the gravity of the
 * world that holds the first redball's body.
 */
package com.bellelix.captureball;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.junit.Test;

/** The accelerometer sets the world's gravity, reading / 4 clamped to -1..1, in every game. */
public class TiltTest extends GameTestBase {

	private Vector2 gravity() {
		return ((Body) bodies("redball").get(0).getUserData()).getWorld().getGravity();
	}

	@Test
	public void tiltsEveryGame() {
		startLevel(1);
		tilt(8, 2);
		play(0.1);
		// 8 / 4 = 2 clamps to 1, and 2 / 4 gives 0.5.
		assertEquals(new Vector2(1, 0.5f), gravity());
		back();
		tapItem(2);
		tilt(-2, -8);
		play(0.1);
		// -2 / 4 gives -0.5, and -8 / 4 = -2 clamps to -1.
		assertEquals(new Vector2(-0.5f, -1), gravity());
	}
}
