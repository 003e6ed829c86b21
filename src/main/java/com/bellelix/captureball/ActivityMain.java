package com.bellelix.captureball;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.Font;

public class ActivityMain extends Activity {
	SceneManager sceneManager;

	static final int CAMERA_WIDTH = 800;
	static final int CAMERA_HEIGHT = 480;

	public Font mFont;
	public Camera mCamera;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	/**
	 * The camera is 800x480. RatioResolutionPolicy keeps that 5:3 ratio on any screen, so layouts
	 * can use fixed coordinates such as the centre 400,240.
	 */
	public EngineOptions onCreateEngineOptions() {
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The first argument requests full screen. LANDSCAPE_SENSOR allows both landscape sides.
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);
	}

	protected void onCreateResources() {}

	protected Scene onCreateScene() {
		return null;
	}

}
