/*
 * Stand-in for the AndEngine engine: a font of a given size. Texts are measured as in DejaVu Sans
 * Mono, which the game's font assets are: each letter 0.602 of the size across, each line 1.164 of
 * it high. Draws nothing.
 */
package org.andengine.opengl.font;

public class Font {
	private static final float LETTER_WIDTH = 0.602f;
	private static final float LINE_HEIGHT = 1.164f;

	private final FontManager mFontManager;
	private final float mSize;

	public Font(final FontManager pFontManager, final float pSize) {
		mFontManager = pFontManager;
		mSize = pSize;
	}

	public float getSize() { return mSize; }
	public float getLetterWidth() { return mSize * LETTER_WIDTH; }
	public float getLineHeight() { return mSize * LINE_HEIGHT; }

	public void load() {
		mFontManager.loadFont(this);
	}
}
