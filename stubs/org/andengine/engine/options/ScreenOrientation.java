/* Stand-in for the AndEngine engine: the orientation asked of the screen (the manifest sets it here). */
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_SENSOR
}
