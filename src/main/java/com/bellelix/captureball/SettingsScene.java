/*
 * Empty class with no fields or methods.
 */
package com.bellelix.captureball;

public class SettingsScene {
}
