/* Stand-in for the AndEngine engine: the scene laid over the game scene; it has no background. */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

public class HUD extends CameraScene {
	public HUD() {
		setBackgroundEnabled(false);
	}
}
