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

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.particle.BatchedPseudoSpriteParticleSystem;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

/** Welding both rope ends to one hook, removing a weld by its marker, capturing a ball. */
public class BondAndCaptureTest extends GameTestBase {

	/** The top hook's sprites: the hook, and the active hook once it shows. */
	private List<Sprite> topHooks() {
		List<Sprite> sprites = new ArrayList<Sprite>();
		for (IEntity child : children(scene())) {
			if (child instanceof Sprite && "top".equals(child.getUserData())) {
				sprites.add((Sprite) child);
			}
		}
		return sprites;
	}

	@Test
	public void weldsBothEndsAndCaptures() {
		startLevel(3);
		// What shows in the frame where the first capture is counted, whenever it comes.
		final List<String> firstCapture = new ArrayList<String>();
		scene().registerUpdateHandler(new IUpdateHandler() {
			public void onUpdate(float pSecondsElapsed) {
				if (firstCapture.isEmpty() && !texts(hud()).contains("Captured: 0/3")) {
					firstCapture.addAll(texts(hud()));
					firstCapture.add("pop played " + playCount("sfx/pop.mp3"));
					for (IEntity child : children(scene())) {
						if (child instanceof BatchedPseudoSpriteParticleSystem) {
							firstCapture.add("explosion");
						}
					}
				}
			}

			public void reset() {
			}
		});
		play(0.5);
		// The rope's upper end starts on the top hook, so it is welded at once.
		assertEquals(1, markers().size());
		assertEquals(1, topHooks().size());

		weldLowerEndToTopHook();
		List<Sprite> markers = markers();
		assertEquals(2, markers.size());
		List<Sprite> hooks = topHooks();
		assertEquals(2, hooks.size());
		assertFalse(hooks.get(0).isVisible());
		assertTrue(hooks.get(1).isVisible());

		tap(markers.get(1));
		shadowOf(Looper.getMainLooper()).runToNextTask();
		assertNull(markers.get(1).getParent());
		assertNull(hooks.get(1).getParent());
		assertTrue(hooks.get(0).isVisible());

		// Taken off the hook (the removed marker no longer takes the touch) and put back, the end
		// is welded again; then a ball that touches the hook is captured.
		drag(bodies("end").get(1), 384, 380);
		touch(MotionEvent.ACTION_UP, 384, 380);
		assertEquals(380, bodies("end").get(1).getY(), 10);
		weldLowerEndToTopHook();
		assertEquals(2, topHooks().size());
		holdRopeAndTiltUntilCaptured("Captured: 0/3");
		assertTrue(firstCapture.containsAll(List.of("Captured: 1/3", "Score: 100", "pop played 1", "explosion")));
		// Each captured ball's sprite has left the scene.
		int captured = Integer.parseInt(texts(hud()).get(1).substring(10, 11));
		assertEquals(3 - captured, bodies("redball").size());
	}
}
