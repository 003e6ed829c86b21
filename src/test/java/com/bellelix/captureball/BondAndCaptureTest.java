package com.bellelix.captureball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.IEntity;
import org.andengine.entity.particle.BatchedPseudoSpriteParticleSystem;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

/** Job 5: welding both rope ends to one hook, removing a weld by its marker, capturing a ball. */
public class BondAndCaptureTest extends GameTestBase {

	/** The marker and the hook sprites of the game scene: markers carry nothing, hooks their name. */
	private List<Sprite> sprites(Object userData) {
		List<Sprite> sprites = new ArrayList<Sprite>();
		for (IEntity child : children(scene())) {
			if (child instanceof Sprite && (userData == null ? child.getUserData() == null && child.getWidth() == 16 : userData.equals(child.getUserData()))) {
				sprites.add((Sprite) child);
			}
		}
		return sprites;
	}

	@Test
	public void weldsBothEndsAndCaptures() {
		startLevel(3);
		play(0.5);
		// The rope's upper end starts on the top hook, so it is welded at once.
		assertEquals(1, sprites(null).size());
		assertEquals(1, sprites("top").size());

		weldLowerEndToTopHook();
		List<Sprite> markers = sprites(null);
		assertEquals(2, markers.size());
		List<Sprite> hooks = sprites("top");
		assertEquals(2, hooks.size());
		assertFalse(hooks.get(0).isVisible());
		assertTrue(hooks.get(1).isVisible());

		tap(markers.get(1));
		shadowOf(Looper.getMainLooper()).runToNextTask();
		assertNull(markers.get(1).getParent());
		assertNull(hooks.get(1).getParent());
		assertTrue(hooks.get(0).isVisible());

		// Taken off the hook and put back, the end is welded again; then a ball that touches the
		// hook is captured.
		drag(bodies("end").get(1), 384, 380);
		touch(MotionEvent.ACTION_UP, 384, 380);
		weldLowerEndToTopHook();
		assertEquals(2, sprites("top").size());
		holdRopeAndTiltUntilCaptured("Captured: 1/3");
		assertTrue(texts(hud()).contains("Score: 100"));
		assertEquals(2, bodies("redball").size());
		boolean exploding = false;
		for (IEntity child : children(scene())) {
			exploding |= child instanceof BatchedPseudoSpriteParticleSystem;
		}
		assertTrue(exploding);
		for (Sound sound : activity.getEngine().getSoundManager().getSounds()) {
			if (sound.getAssetPath().equals("sfx/pop.mp3")) {
				assertEquals(1, sound.getPlayCount());
			}
		}
	}
}
