/* Stand-in for the AndEngine engine: the OpenGL state; nothing is drawn, so there is no state to change. */
package org.andengine.opengl.util;

public class GLState {
	public void enableDither() {
	}
}
