/*
 * Declares an empty AboutScene class with no fields or methods.
 */
package com.bellelix.captureball;

public class AboutScene {
}
