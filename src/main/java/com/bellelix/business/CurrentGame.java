/*
 * Holds the current game's state in one public field.
 */
package com.bellelix.business;

public class CurrentGame {
    public GameState gameState;
}
