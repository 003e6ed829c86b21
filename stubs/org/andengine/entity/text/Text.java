/*
 * Stand-in for the AndEngine engine: a line or lines of text. Its first string sets how many
 * characters it can ever hold; a longer text keeps only that many. Its size is measured from the
 * font: the longest line's letters across, one line height per line. Draws nothing.
 */
package org.andengine.entity.text;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Shape {
	private final Font mFont;
	private final int mCharactersMaximum;
	private TextOptions mTextOptions;
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, new TextOptions(), pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		mCharactersMaximum = pText.length();
		mTextOptions = pTextOptions;
		setText(pText);
	}

	public CharSequence getText() { return mText; }
	public void setTextOptions(final TextOptions pTextOptions) { mTextOptions = pTextOptions; }

	public void setText(final CharSequence pText) {
		mText = pText.length() > mCharactersMaximum ? pText.subSequence(0, mCharactersMaximum) : pText;
		final String[] lines = mText.toString().split("\n", -1);
		int longest = 0;
		for (final String line : lines) {
			longest = Math.max(longest, line.length());
		}
		setSize(longest * mFont.getLetterWidth(), lines.length * mFont.getLineHeight());
	}
}
