/*
 * Lists three difficulty levels, each carrying an integer from 0 to 2 that get returns.
 */
package com.bellelix.business;

public enum DifficultyLevel {
    EASY(0),
    MEDIUM(1),
    HARD(2);
    private final int diffLevel;

    private DifficultyLevel(final int diffLevel) {
        this.diffLevel = diffLevel;
    }

    public int get() {
        return diffLevel;
    }
}
