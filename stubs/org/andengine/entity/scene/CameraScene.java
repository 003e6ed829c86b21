/* Stand-in for the AndEngine engine: a scene that follows the camera; the camera here never moves. */
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;

public class CameraScene extends Scene {
	protected Camera mCamera;

	public CameraScene() {
	}

	public CameraScene(final Camera pCamera) {
		mCamera = pCamera;
	}

	public Camera getCamera() { return mCamera; }
	public void setCamera(final Camera pCamera) { mCamera = pCamera; }
}
