/* Stand-in for the AndEngine engine: the fonts that have been loaded. */
package org.andengine.opengl.font;

import java.util.ArrayList;

public class FontManager {
	private final ArrayList<Font> mFontsLoaded = new ArrayList<Font>();

	public void loadFont(final Font pFont) {
		if (!mFontsLoaded.contains(pFont)) {
			mFontsLoaded.add(pFont);
		}
	}
}
