package com.bellelix.captureball;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bellelix.utils.PreferenceData;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts ActivityMain as a fresh start would and plays it through touches on its view, the back key
 * and the looper's clock. Touch points are given in camera coordinates (800x480, origin at the
 * bottom-left).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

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
		activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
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
		play(0.5);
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
		play(0.5);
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
