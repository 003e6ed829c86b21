/* Stand-in for the AndEngine engine: something a scene tests touches against. */
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface ITouchArea {
	boolean contains(float pX, float pY);
	float[] convertSceneCoordinatesToLocalCoordinates(float pX, float pY);
	boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
