package com.bellelix.utils;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A two-tile button: tile 0 is on, tile 1 is off. Each tap (the finger lifted on it) flips it and
 * reports the new state with the touch point in the sprite's own coordinates.
 */
public class ToggleButtonSprite extends TiledSprite {

	public static final int TILE_ON = 0;
	public static final int TILE_OFF = 1;

	private final ToggleButtonSpriteInterface toggleListener;

	public ToggleButtonSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, ToggleButtonSpriteInterface pToggleListener) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.toggleListener = pToggleListener;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionUp()) {
			if (getCurrentTileIndex() == TILE_ON) {
				setCurrentTileIndex(TILE_OFF);
				toggleListener.onOffClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
			} else {
				setCurrentTileIndex(TILE_ON);
				toggleListener.onOnClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		}
		return true;
	}
}
