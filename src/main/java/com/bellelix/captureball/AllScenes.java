/*
 * Lists the ten scenes; ActivityMain uses MENU to leave the splash.
 */
package com.bellelix.captureball;

public enum AllScenes {
	SPLASH, MENU, GAME, SETTINGS, HIGHSCORE, ABOUT, HELPA, HELPB, MULTIPLAYER, LEVELCHOOSER
}
