/*
 * Holds the game's high scores in a lazily created shared instance, wrapping a HighScore object
 * that can be replaced from PreferenceData or saved to it.
 */
package com.bellelix.captureball;

import android.util.Log;

import com.bellelix.business.HighScore;
import com.bellelix.utils.PreferenceData;

import java.util.ArrayList;

public class HighScoreManager {
	
	private static HighScoreManager INSTANCE = null;
	private HighScore highScore = null;
	
	public static synchronized HighScoreManager getInstance(){
		if( INSTANCE == null){
			INSTANCE = new HighScoreManager();
		}
		return INSTANCE;
	}
	
	/**
	 * Starts with an empty HighScore so lookups work before loadHighScoresFromPreferences is
	 * called.
	 */
	public HighScoreManager(){
		if(highScore==null){
			highScore = new HighScore();
		}
	}
	
	public HighScore getHighScore() {
		return highScore;
	}
	
	/**
	 * Writes are silently dropped when no HighScore is set.
	 */
	public void putHighScoreForLevel(int level, long highScore){
		if(this.highScore!=null){
			this.highScore.setHighScore(level,highScore);
		}
	}
	
	/**
	 * Returns 0 when no HighScore is set, for example after setHighScore(null).
	 */
	public long getHighScoreForLevel(int level){
		long hiscore =0;
		if(this.highScore!=null){
			hiscore = this.highScore.getHighScore(level);
		}else{
			Log.e("getHighScoreForLevel", "highScore is NULL !!!");
			hiscore = 0;
		}
		return hiscore;
	}
	
	/**
	 * Unlike getHighScoreForLevel, this returns null rather than a default when no HighScore is
	 * set.
	 */
	public ArrayList<Long> getScoreForLevel(int level){
		ArrayList<Long> hiScoreArray = null;
		if(this.highScore!=null){
			hiScoreArray = this.highScore.getHighScores(level);
		}else{
			Log.e("getHighScoreForLevel", "highScore is NULL !!!");
		}
		return hiScoreArray;
	}
	
	public void setHighScore(HighScore highScore){
		this.highScore = highScore;
	}
	
	public void loadHighScoresFromPreferences(){
		setHighScore(PreferenceData.getInstance().getHiScore());
	}
	
	public void storeHighScoresToPreferences(){
		PreferenceData.getInstance().setHiScore(highScore);
	}
}
