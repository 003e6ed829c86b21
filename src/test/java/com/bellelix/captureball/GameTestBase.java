package com.bellelix.captureball;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.physics.box2d.Body;
import com.bellelix.utils.PreferenceData;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * Starts ActivityMain as a fresh start would and plays it through touches on its view, the back key
 * and the looper's clock. Touch points are given in camera coordinates (800x480, origin at the
 * bottom-left).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

	protected ActivityController<ActivityMain> controller;
	protected ActivityMain activity;

	/** The app's singletons live in static fields: a fresh start begins without them. */
	@Before
	public void forgetSingletons() throws Exception {
		SceneManager.instance = null;
		GameScene.instance = null;
		SensorListener.instance = null;
		LevelChooserScene.gameLevel = null;
		setStatic(PreferenceData.class, "INSTANCE", null);
		setStatic(HighScoreManager.class, "INSTANCE", null);
		for (ManagedLayer layer : new ManagedLayer[] { AboutLayer.getInstance(), OptionsLayer.getInstance() }) {
			layer.detachChildren();
			layer.clearTouchAreas();
			layer.clearUpdateHandlers();
			Field loaded = ManagedLayer.class.getDeclaredField("isLoaded");
			loaded.setAccessible(true);
			loaded.setBoolean(layer, false);
		}
	}

	static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	protected void start() {
		controller = Robolectric.buildActivity(ActivityMain.class).setup();
		activity = controller.get();
	}

	/** Starts the game and waits out the splash. */
	protected void startToMenu() {
		start();
		play(2.5);
	}

	protected void play(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected SceneManager sceneManager() {
		return SceneManager.getSharedInstance();
	}

	protected Scene scene() {
		return activity.getEngine().getScene();
	}

	protected void touch(int action, float x, float y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / 800f, (480 - y) * view.getHeight() / 480f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected void tap(IEntity entity) {
		float[] center = ((Entity) entity).convertLocalCoordinatesToSceneCoordinates(entity.getWidth() / 2, entity.getHeight() / 2);
		tap(center[0], center[1]);
	}

	/** Taps the item of the current menu scene that has the given ID. */
	protected void tapItem(int id) {
		tap(menuItem(scene(), id));
	}

	protected static IMenuItem menuItem(Scene scene, int id) {
		for (IEntity child : children(scene)) {
			if (child instanceof IMenuItem && ((IMenuItem) child).getID() == id) {
				return (IMenuItem) child;
			}
		}
		throw new AssertionError("no menu item " + id);
	}

	protected void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** From the start to level n of the level chooser. */
	protected void startLevel(int level) {
		startToMenu();
		tapItem(0);
		tapItem(level);
	}

	/** How often the sound made from the asset has played. */
	protected int playCount(String assetPath) {
		for (Sound sound : activity.getEngine().getSoundManager().getSounds()) {
			if (sound.getAssetPath().equals(assetPath)) {
				return sound.getPlayCount();
			}
		}
		throw new AssertionError("no sound " + assetPath);
	}

	protected HUD hud() {
		return activity.getEngine().getCamera().getHUD();
	}

	/** Tilts the device: the accelerometer reads y along its first axis and x along its second. */
	protected void tilt(float x, float y) {
		SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] { y, x, 0 })
				.setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
	}

	/** The sprites of the game scene whose body is marked so ("redball", "end", "middle", ...). */
	protected List<Sprite> bodies(String metaData) {
		List<Sprite> sprites = new ArrayList<Sprite>();
		for (IEntity child : children(scene())) {
			if (child.getUserData() instanceof Body && metaData.equals(((UserData) ((Body) child.getUserData()).getUserData()).getMetaData())) {
				sprites.add((Sprite) child);
			}
		}
		return sprites;
	}

	/** Drags the sprite's body by a touch to (x, y); the finger stays down. */
	protected void drag(Sprite sprite, float x, float y) {
		float fingerX = sprite.getX(), fingerY = sprite.getY();
		touch(MotionEvent.ACTION_DOWN, fingerX, fingerY);
		for (int i = 0; i < 60; i++) {
			fingerX += (x - fingerX) / 8;
			fingerY += (y - fingerY) / 8;
			touch(MotionEvent.ACTION_MOVE, fingerX, fingerY);
			play(0.05);
		}
	}

	/** The weld markers of the game scene: sprites that carry nothing, 16 pixels wide. */
	protected List<Sprite> markers() {
		List<Sprite> markers = new ArrayList<Sprite>();
		for (IEntity child : children(scene())) {
			if (child instanceof Sprite && child.getUserData() == null && child.getWidth() == 16) {
				markers.add((Sprite) child);
			}
		}
		return markers;
	}

	/**
	 * Drags the rope's second end (the lower one at the start) onto the top hook from below and lets
	 * go; as a player would, drags it there again while a ball knocked it away before it was welded.
	 */
	protected void weldLowerEndToTopHook() {
		int markers = markers().size();
		for (int attempt = 0; attempt < 3 && markers().size() == markers; attempt++) {
			drag(bodies("end").get(1), 384, 462);
			touch(MotionEvent.ACTION_UP, 384, 462);
			play(0.5);
		}
	}

	/**
	 * With both ends on the top hook, holds the rope's middle below the hook, so that the loop
	 * leaves the hook's left side free, and tilts the balls under the loop to the left and then up
	 * and right, towards the hook, until the count moves on from the given one; then lets go.
	 */
	protected void holdRopeAndTiltUntilCaptured(String uncaptured) {
		drag(bodies("middle").get(0), 400, 250);
		for (int second = 0; second < 900 && texts(hud()).contains(uncaptured); second++) {
			boolean downLeft = second % 20 < 8;
			tilt(downLeft ? -4 : 4, downLeft ? -4 : 4);
			play(1);
		}
		touch(MotionEvent.ACTION_UP, 400, 250);
		assertFalse(texts(hud()).toString(), texts(hud()).contains(uncaptured));
	}

	protected static List<IEntity> children(IEntity entity) {
		List<IEntity> children = new ArrayList<IEntity>();
		for (int i = 0; i < ((Entity) entity).getChildCount(); i++) {
			children.add(((Entity) entity).getChildByIndex(i));
		}
		return children;
	}

	/** The strings of every text under the entity, depth first. */
	protected static List<String> texts(IEntity entity) {
		List<String> texts = new ArrayList<String>();
		if (entity instanceof Text) {
			texts.add(((Text) entity).getText().toString());
		}
		for (IEntity child : children(entity)) {
			texts.addAll(texts(child));
		}
		return texts;
	}
}
