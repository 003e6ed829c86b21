/*
 * The two click callbacks of a ToggleButtonSprite, each given the sprite and the touch position.
 */
package com.bellelix.utils;

public interface ToggleButtonSpriteInterface {
	
	public void onOnClick(final ToggleButtonSprite pToggleButtonSprite, final float pTouchX, final float pTouchY);
	
	public void onOffClick(final ToggleButtonSprite pToggleButtonSprite, final float pTouchX, final float pTouchY);

}
