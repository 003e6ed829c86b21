/* Stand-in for the AndEngine engine: how a text's lines are aligned. */
package org.andengine.entity.text;

import org.andengine.util.adt.align.HorizontalAlign;

public class TextOptions {
	private final HorizontalAlign mHorizontalAlign;

	public TextOptions() {
		this(HorizontalAlign.LEFT);
	}

	public TextOptions(final HorizontalAlign pHorizontalAlign) {
		mHorizontalAlign = pHorizontalAlign;
	}

	public HorizontalAlign getHorizontalAlign() { return mHorizontalAlign; }
}
