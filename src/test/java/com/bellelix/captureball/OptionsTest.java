/*
 * Opens the options layer, flips both toggles and steps through the difficulties. After each step
 * it checks the tile shown, the value saved in the preferences, the click count and the music. It
 * then closes the layer and starts level 1, whose rope body count shows that the saved difficulty
 * is used.
 */
package com.bellelix.captureball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

/** The options layer's sound and music toggles and difficulty, kept and used by the next game. */
public class OptionsTest extends GameTestBase {

	private SharedPreferences saved() {
		return activity.getSharedPreferences("CAPTURETHEBALL_USERDATA", Context.MODE_PRIVATE);
	}

	/** The layer's children of a type: toggles, buttons (prev, next) or texts. */
	static <T> List<T> inOptions(Class<T> type, boolean tiled) {
		// The tiled check is needed because a TiledSprite is also a Sprite: tiled sprites are the
		// toggles, and plain sprites are the prev and next buttons, each in child order.
		List<T> found = new ArrayList<T>();
		for (IEntity child : children(OptionsLayer.getInstance())) {
			if (type.isInstance(child) && (child instanceof TiledSprite) == tiled) {
				found.add(type.cast(child));
			}
		}
		return found;
	}

	/**
	 * Finding a text by its string checks that the layer shows it, failing with an AssertionError
	 * when it does not.
	 */
	private Text text(String text) {
		for (Text candidate : inOptions(Text.class, false)) {
			if (candidate.getText().toString().equals(text)) {
				return candidate;
			}
		}
		throw new AssertionError("no text " + text);
	}

	@Test
	public void togglesCyclesAndKeeps() {
		startToMenu();
		tapItem(1);
		play(0.5);
		assertEquals(240, OptionsLayer.getInstance().getY(), 0);
		TiledSprite sound = inOptions(TiledSprite.class, true).get(0), music = inOptions(TiledSprite.class, true).get(1);
		Sprite prev = inOptions(Sprite.class, false).get(0), next = inOptions(Sprite.class, false).get(1);
		assertEquals(OptionsLayer.UNMUTE, sound.getCurrentTileIndex());
		assertEquals(OptionsLayer.UNMUTE, music.getCurrentTileIndex());

		// The first toggle is sound: a tap mutes it and saves soundKey as false.
		tap(sound);
		assertEquals(OptionsLayer.MUTE, sound.getCurrentTileIndex());
		assertFalse(saved().getBoolean("soundKey", true));
		// With sound muted, tapping next plays no click.
		int clicks = playCount("sfx/click.mp3");
		tap(next);
		assertEquals(clicks, playCount("sfx/click.mp3"));
		text("MEDIUM");
		// The difficulty is saved as a number, MEDIUM as 1; HARD is saved as 2, next wraps from
		// HARD to EASY, and prev goes back to HARD.
		assertEquals(1, saved().getInt("difficultyKey", -1));
		tap(sound);
		assertTrue(saved().getBoolean("soundKey", false));
		tap(next);
		text("HARD");
		tap(next);
		text("EASY");
		tap(prev);
		text("HARD");
		assertEquals(2, saved().getInt("difficultyKey", -1));
		// Four clicks since sound came back: the unmuting tap, next twice and prev.
		assertEquals(clicks + 4, playCount("sfx/click.mp3"));

		// The music toggle starts and stops SceneManager's music as well as saving musicKey.
		tap(music);
		assertEquals(OptionsLayer.MUTE, music.getCurrentTileIndex());
		assertFalse(sceneManager().isMusicPlaying());
		assertFalse(saved().getBoolean("musicKey", true));
		tap(music);
		assertEquals(OptionsLayer.UNMUTE, music.getCurrentTileIndex());
		assertTrue(sceneManager().isMusicPlaying());

		// Tapping the return text slides the layer out to 720 and removes the HUD.
		tap(text("Tap to return"));
		play(0.5);
		assertEquals(720, OptionsLayer.getInstance().getY(), 0);
		assertFalse(activity.getEngine().getCamera().hasHUD());
		tapItem(0);
		tapItem(1);
		// 37 is LevelTest's wall value for level 1 on the difficulty saved as 2 (HARD), where
		// difficulty 0 gives 45.
		assertEquals(37, bodies("end").size() + bodies("middle").size() + bodies("intermediate").size());
	}
}
