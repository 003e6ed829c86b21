/* Stand-in for the AndEngine engine: how lines of text line up. */
package org.andengine.util.adt.align;

public enum HorizontalAlign {
	LEFT, CENTER, RIGHT
}
