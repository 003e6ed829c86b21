package com.bellelix.captureball;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.Font;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class ActivityMain extends SimpleBaseGameActivity {
	SceneManager sceneManager;

	static final int CAMERA_WIDTH = 800;
	static final int CAMERA_HEIGHT = 480;

	/**
	 * Seconds the splash stays before the main menu.
	 */
	static final float SPLASH_SECONDS = 2;

	private static ActivityMain instance;

	public Font mFont;
	public Camera mCamera;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		instance = this;
		super.onCreate(savedInstanceState);

	}

	/**
	 * The running activity; scenes reach system services through it.
	 */
	public static ActivityMain getSharedInstance() {
		return instance;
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
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);
		// SceneManager loads sounds and music, which the engine provides only when asked.
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		return engineOptions;
	}

	protected void onCreateResources() {
		sceneManager = new SceneManager(this, getEngine(), mCamera);
		sceneManager.loadSplashResources();
	}

	protected Scene onCreateScene() {
		// The splash shows until this engine timer moves the game on to the main menu.
		getEngine().registerUpdateHandler(new TimerHandler(SPLASH_SECONDS, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				getEngine().unregisterUpdateHandler(pTimerHandler);
				sceneManager.setCurrentScene(AllScenes.MENU);
			}
		}));
		return sceneManager.createSplashScene();
	}

	/**
	 * The back key is always consumed; SceneManager decides what it does on each scene.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			sceneManager.onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
