/* Stand-in for the AndEngine engine: the OpenGL state; nothing is drawn, so it only remembers the dither flag. */
package org.andengine.opengl.util;

public class GLState {
	private boolean mDitherEnabled;

	public boolean isDitherEnabled() { return mDitherEnabled; }
	public void enableDither() { mDitherEnabled = true; }
}
