/*
 * Keeps the game's sound, music, difficulty and high-score settings in one private shared
 * preferences file and mirrors each value in a field. The singleton needs init called with a
 * Context before any setter, because the setters write through the editor that init creates. The
 * high score is stored as a string that Utils produces and parses, and it is kept in step with
 * HighScoreManager in both directions.
 */
package com.bellelix.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bellelix.business.HighScore;
import com.bellelix.captureball.HighScoreManager;
import com.bellelix.captureball.SceneManager;

public class PreferenceData {
	
	private static final String DIFFICULTY_KEY = "difficultyKey";
	private static final String SOUND_KEY = "soundKey";
	private static final String MUSIC_KEY = "musicKey";
	private static final String HISCORE_KEY = "hiscore";
	private static final String PREFS_NAME = "CAPTURETHEBALL_USERDATA";

	private SharedPreferences settings;
	private SharedPreferences.Editor editor;
	private boolean soundEnabled;
	private boolean musicEnabled;
	private int difficulty;
	
	private HighScore hiScoreObject;
	
	private static PreferenceData INSTANCE;
	
	PreferenceData() {
	}
	
	public static synchronized PreferenceData getInstance() {
		if(INSTANCE == null) {
			INSTANCE = new PreferenceData();
		}
		return INSTANCE;
	}
	
	/**
	 * Only the first call does any work, so later calls keep the preferences already loaded
	 * whatever Context they pass.
	 */
	public synchronized void init(Context pContext) {
		if(settings == null) {
			settings = pContext.getSharedPreferences(PREFS_NAME, 0);
			editor = settings.edit();
			
			// Setting values when the app starts.
			soundEnabled = settings.getBoolean(SOUND_KEY, true);
			musicEnabled = settings.getBoolean(MUSIC_KEY, true);
			difficulty = settings.getInt(DIFFICULTY_KEY, 0);
			// The literal "null" is the default here, so a missing key counts as no saved score.
			String hiScoreString = settings.getString(HISCORE_KEY, "null");
			
			if(hiScoreString.equals("null")) {
				// With no saved score, the manager's current score is taken and written back so
				// the key exists on the next start.
				hiScoreObject = HighScoreManager.getInstance().getHighScore();
				setHiScore(hiScoreObject);
			} else {
				hiScoreObject = Utils.convertStringToHiScore(hiScoreString);
				HighScoreManager.getInstance().setHighScore(hiScoreObject);
			}
		}
	}
	
	public synchronized HighScore getHiScore() {
		// Rereads the stored string on every call through the SceneManager's activity rather than
		// the cached settings, and pushes any parsed score into HighScoreManager.
		String hiScoreString = SceneManager.getSharedInstance().activity.getSharedPreferences(PREFS_NAME, 0).getString(HISCORE_KEY, "");
		if(hiScoreString.equals("null")) {
			hiScoreObject = HighScoreManager.getInstance().getHighScore();
		} else {
			hiScoreObject = Utils.convertStringToHiScore(hiScoreString);
			HighScoreManager.getInstance().setHighScore(hiScoreObject);
		}
		return hiScoreObject;
	}
	
	public synchronized int getDifficulty() {
		return difficulty;
	}
	
	public synchronized boolean isSoundEnabled() {
		return soundEnabled;
	}
	
	public synchronized boolean isMusicEnabled() {
		return musicEnabled;
	}
	
	public synchronized void setDifficulty(int difficultyLevel) {
		difficulty = difficultyLevel;
		editor.putInt(DIFFICULTY_KEY, difficultyLevel);
		// commit writes synchronously, and the field is set first so the getters match the stored
		// value.
		editor.commit();
	}
	
	public synchronized void setSoundEnabled(boolean enableSound) {
		soundEnabled = enableSound;
		editor.putBoolean(SOUND_KEY, soundEnabled);
		editor.commit();
	}
	
	public synchronized void setMusicEnabled(boolean enableMusic) {
		musicEnabled = enableMusic;
		editor.putBoolean(MUSIC_KEY, musicEnabled);
		editor.commit();
	}
	
	public synchronized void setHiScore(HighScore hiScore) {
		hiScoreObject = hiScore;
		editor.putString(HISCORE_KEY, Utils.convertHiScoreToString(hiScoreObject));
		editor.commit();
	}

}
