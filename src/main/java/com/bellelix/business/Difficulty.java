/*
 * Wraps a single DifficultyLevel that callers can reach through the public field or through its
 * accessor pair.
 */
package com.bellelix.business;

public class Difficulty {

    public DifficultyLevel difficultyLevel;

    public DifficultyLevel getDifficultyLevel() {
        return difficultyLevel;
    }

    public void setDifficultyLevel(final DifficultyLevel difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }
}
