/* Stand-in for the AndEngine engine: a background that would show a sprite over black. Draws nothing, so the sprite goes unused. */
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

public class SpriteBackground extends Background {
	public SpriteBackground(final Sprite pSprite) {
		super(0, 0, 0);
	}
}
