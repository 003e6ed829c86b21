package com.bellelix.utils;

import android.text.TextUtils;

import com.bellelix.business.Constants;
import com.bellelix.business.HighScore;

/**
 * The string form of HighScore that PreferenceData saves: the ten levels' score lists in level
 * order, separated by ';', each list's scores in their order, separated by ','. For example
 * "300,120;;50;;;;;;;" holds two scores for level 1 and one for level 3.
 */
public class Utils {

	private static final String LEVEL_SEPARATOR = ";";
	private static final String SCORE_SEPARATOR = ",";

	public static String convertHiScoreToString(HighScore hiScore) {
		String[] levels = new String[Constants.LEVEL_COUNT];
		for (int level = 1; level <= Constants.LEVEL_COUNT; level++) {
			levels[level - 1] = TextUtils.join(SCORE_SEPARATOR, hiScore.getHighScores(level));
		}
		return TextUtils.join(LEVEL_SEPARATOR, levels);
	}

	/**
	 * An empty string gives a HighScore with no scores.
	 */
	public static HighScore convertStringToHiScore(String hiScoreString) {
		HighScore hiScore = new HighScore();
		String[] levels = hiScoreString.split(LEVEL_SEPARATOR, -1);
		for (int level = 1; level <= Math.min(levels.length, Constants.LEVEL_COUNT); level++) {
			for (String score : levels[level - 1].split(SCORE_SEPARATOR)) {
				if (!score.isEmpty()) {
					hiScore.getHighScores(level).add(Long.parseLong(score));
				}
			}
		}
		return hiScore;
	}
}
