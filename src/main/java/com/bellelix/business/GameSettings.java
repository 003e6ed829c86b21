/*
 * Declares an empty settings class with no fields or methods.
 */
package com.bellelix.business;

public class GameSettings {

}
