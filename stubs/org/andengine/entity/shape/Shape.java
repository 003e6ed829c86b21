/* Stand-in for the AndEngine engine: an entity with a size that can be a touch area. Draws nothing. */
package org.andengine.entity.shape;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public abstract class Shape extends Entity implements ITouchArea {

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	/** Takes scene coordinates: true when the point lies inside the shape's (rotated, scaled) box. */
	public boolean contains(final float pX, final float pY) {
		final float[] local = convertSceneCoordinatesToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= getWidth() && local[1] >= 0 && local[1] <= getHeight();
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	/** Called before drawing in the engine; nothing is drawn here, so it is only a hook. */
	protected void preDraw(final GLState pGLState, final Camera pCamera) {
	}
}
