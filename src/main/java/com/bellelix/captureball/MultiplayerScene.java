/*
 * Declares an empty class with no fields or methods.
 */
package com.bellelix.captureball;

public class MultiplayerScene {
}
