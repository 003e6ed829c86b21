package com.bellelix.captureball;

import org.andengine.entity.scene.CameraScene;

/**
 * A layer that SceneManager shows over the current scene as the HUD's child scene. It is loaded
 * once, on its first showing, and shown every time. It draws no background of its own, so the
 * scene under it stays visible.
 */
public abstract class ManagedLayer extends CameraScene {

	private boolean isLoaded = false;

	public ManagedLayer() {
		setBackgroundEnabled(false);
	}

	public void onShowManagedLayer() {
		if (!isLoaded) {
			isLoaded = true;
			onLoadLayer();
		}
		onShowLayer();
	}

	public abstract void onLoadLayer();

	public abstract void onShowLayer();

	public abstract void onHideLayer();

	public abstract void onUnloadLayer();
}
