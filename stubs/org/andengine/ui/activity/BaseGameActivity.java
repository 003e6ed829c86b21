/*
 * Stand-in for the AndEngine engine: the activity that makes the engine from onCreateEngineOptions,
 * runs onCreateResources and onCreateScene, shows the scene, and updates the engine every 1/60 s on
 * the main looper while it is resumed. Its content view hands touches to the engine.
 */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseGameActivity extends Activity {
	private static final int FRAMES_PER_SECOND = 60;

	private Engine mEngine;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private long mStartTime;
	private long mFrames;
	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			// Each update is told exactly 1/60 s passed, whereas AndEngine's engine passes the
			// time actually measured between updates.
			mEngine.onUpdate(1f / FRAMES_PER_SECOND);
			scheduleFrame();
		}
	};

	public abstract EngineOptions onCreateEngineOptions();

	protected abstract void onCreateResources();

	protected abstract Scene onCreateScene();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		mEngine.enableVibrator(this);
		// The content view is a plain View, not AndEngine's render surface, so nothing is drawn;
		// it only passes touches to the engine.
		setContentView(new View(this) {
			@Override
			public boolean onTouchEvent(final MotionEvent pMotionEvent) {
				return mEngine.onTouch(this, pMotionEvent);
			}
		});
		onCreateResources();
		mEngine.setScene(onCreateScene());
	}

	@Override
	protected void onResume() {
		super.onResume();
		mStartTime = SystemClock.uptimeMillis();
		mFrames = 0;
		scheduleFrame();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mHandler.removeCallbacks(mFrame);
	}

	private void scheduleFrame() {
		mFrames++;
		mHandler.postAtTime(mFrame, mStartTime + mFrames * 1000 / FRAMES_PER_SECOND);
	}

	public Engine getEngine() { return mEngine; }
	public TextureManager getTextureManager() { return mEngine.getTextureManager(); }
	public FontManager getFontManager() { return mEngine.getFontManager(); }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }

	public void runOnUpdateThread(final Runnable pRunnable) {
		mEngine.runOnUpdateThread(pRunnable);
	}
}
