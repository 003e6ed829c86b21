/* Stand-in for the AndEngine engine: a scene's background colour. Draws nothing. */
package org.andengine.entity.scene.background;

import org.andengine.util.adt.color.Color;

public class Background {
	private final Color mColor;

	public Background(final float pRed, final float pGreen, final float pBlue) {
		mColor = new Color(pRed, pGreen, pBlue);
	}

	public Color getColor() { return mColor; }
}
