/*
 * Opens the about layer from the main menu, lets its slide play out on the looper's clock and taps
 * anywhere to close it, checking the layer's position, its text, the HUD and SceneManager's layer
 * flag.
 */
package com.bellelix.captureball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The about layer slides in with its text, and a tap slides it out. */
public class AboutTest extends GameTestBase {

	@Test
	public void slidesInAndOut() {
		startToMenu();
		tapItem(5);
		AboutLayer layer = AboutLayer.getInstance();
		assertSame(layer, hud().getChildScene());
		play(0.5);
		// 240 is the camera's vertical centre, where the shown layer rests; 720, checked below, is
		// one screen height higher and out of view.
		assertEquals(240, layer.getY(), 0);
		assertTrue(texts(layer).get(1).startsWith("Version 0.1b"));
		tap(400, 240);
		play(0.5);
		assertEquals(720, layer.getY(), 0);
		assertFalse(activity.getEngine().getCamera().hasHUD());
		assertFalse(sceneManager().isLayerShown);
	}
}
