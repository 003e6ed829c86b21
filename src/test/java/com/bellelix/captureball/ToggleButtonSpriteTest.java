/*
 * Builds a ToggleButtonSprite centred on (100, 100) from the two-tile music image and adds it to
 * the menu scene as a touch area. It is tapped twice, and the tile and the listener's report are
 * checked after each tap.
 */
package com.bellelix.captureball;

import static org.junit.Assert.assertEquals;

import com.bellelix.utils.ToggleButtonSprite;
import com.bellelix.utils.ToggleButtonSpriteInterface;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.junit.Test;

/** A tapped ToggleButtonSprite flips between on and off and reports which to its listener. */
public class ToggleButtonSpriteTest extends GameTestBase {

	@Test
	public void flipsAndReports() {
		startToMenu();
		final List<String> reports = new ArrayList<String>();
		ToggleButtonSprite toggle = new ToggleButtonSprite(100, 100,
				BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(new BuildableBitmapTextureAtlas(activity.getTextureManager(), 256, 128), activity, "music_on_off.png", 2, 1),
				activity.getVertexBufferObjectManager(), new ToggleButtonSpriteInterface() {
					public void onOnClick(ToggleButtonSprite pToggleButtonSprite, float pTouchX, float pTouchY) {
						reports.add("on " + Math.round(pTouchX) + "," + Math.round(pTouchY));
					}

					public void onOffClick(ToggleButtonSprite pToggleButtonSprite, float pTouchX, float pTouchY) {
						reports.add("off " + Math.round(pTouchX) + "," + Math.round(pTouchY));
					}
				});
		scene().attachChild(toggle);
		// Scenes pass touches only to registered touch areas, so without this line neither tap
		// would reach the sprite.
		scene().registerTouchArea(toggle);

		// The first tap must report off, so the sprite starts on.
		tap(90, 110);
		assertEquals(ToggleButtonSprite.TILE_OFF, toggle.getCurrentTileIndex());
		tap(100, 100);
		assertEquals(ToggleButtonSprite.TILE_ON, toggle.getCurrentTileIndex());
		// The listener gets the touch in the sprite's local coordinates, with the origin at its
		// bottom-left. A 64 by 64 tile centred on (100, 100) puts (90, 110) at 90 - 100 + 32 = 22
		// and 110 - 100 + 32 = 42, and (100, 100) at (32, 32).
		assertEquals(List.of("off 22,42", "on 32,32"), reports);
	}
}
