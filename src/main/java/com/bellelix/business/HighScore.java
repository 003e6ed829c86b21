/*
 * Keeps up to HISCORE_COUNT distinct scores for each of ten levels, one list per level.
 * setHighScore maps a level number from 1 to 10 onto its list. It lets a score through only while
 * the list has room or when the score beats the list's minimum. putScoreInList then adds it,
 * skipping duplicates and dropping the smallest once the list overflows. getHighScores and
 * getHighScore read the same lists back, as the list itself or its maximum.
 */
package com.bellelix.business;

import java.util.ArrayList;
import java.util.Collections;

public class HighScore {

    /**
     * One list per level, levelNScore for level N; each starts empty.
     */
    ArrayList<Long> level1Score;
    ArrayList<Long> level2Score;
    ArrayList<Long> level3Score;
    ArrayList<Long> level4Score;
    ArrayList<Long> level5Score;
    ArrayList<Long> level6Score;
    ArrayList<Long> level7Score;
    ArrayList<Long> level8Score;
    ArrayList<Long> level9Score;
    ArrayList<Long> level10Score;

    /**
     * Holds the same ten list objects in level order, so index 0 is level 1; no method reads it.
     */
    ArrayList<ArrayList<Long>> hiScoreList;

    public HighScore(){
        // Must run first: initializeHiScoresList adds the current field values, and before this
        // call they are all null.
        this.initializeScoreLists();
        this.initializeHiScoresList();
    }

    private void initializeHiScoresList() {
        hiScoreList = new ArrayList<ArrayList<Long>>();
        hiScoreList.add(level1Score);
        hiScoreList.add(level2Score);
        hiScoreList.add(level3Score);
        hiScoreList.add(level4Score);
        hiScoreList.add(level5Score);
        hiScoreList.add(level6Score);
        hiScoreList.add(level7Score);
        hiScoreList.add(level8Score);
        hiScoreList.add(level9Score);
        hiScoreList.add(level10Score);
    }

    private void initializeScoreLists(){
        this.level1Score = new ArrayList<Long>();
        this.level2Score = new ArrayList<Long>();
        this.level3Score = new ArrayList<Long>();
        this.level4Score = new ArrayList<Long>();
        this.level5Score = new ArrayList<Long>();
        this.level6Score = new ArrayList<Long>();
        this.level7Score = new ArrayList<Long>();
        this.level8Score = new ArrayList<Long>();
        this.level9Score = new ArrayList<Long>();
        this.level10Score = new ArrayList<Long>();
    }

    /**
     * A level outside 1 to 10 falls to default and the score is dropped without error.
     */
    public void setHighScore(int level, long score){
        switch(level){
            case 1:
                if(isReallyHiScore(level1Score, score)){
                    this.putScoreInList(level1Score, score);
                }
                break;
            case 2:
                if(isReallyHiScore(level2Score, score)){
                    this.putScoreInList(level2Score, score);
                }
                break;
            case 3:
                if(isReallyHiScore(level3Score, score)){
                    this.putScoreInList(level3Score, score);
                }
                break;
            case 4:
                if(isReallyHiScore(level4Score, score)){
                    this.putScoreInList(level4Score, score);
                }
                break;
            case 5:
                if(isReallyHiScore(level5Score, score)){
                    this.putScoreInList(level5Score, score);
                }
                break;
            case 6:
                if(isReallyHiScore(level6Score, score)){
                    this.putScoreInList(level6Score, score);
                }
                break;
            case 7:
                if(isReallyHiScore(level7Score, score)){
                    this.putScoreInList(level7Score, score);
                }
                break;
            case 8:
                if(isReallyHiScore(level8Score, score)){
                    this.putScoreInList(level8Score, score);
                }
                break;
            case 9:
                if(isReallyHiScore(level9Score, score)){
                    this.putScoreInList(level9Score, score);
                }
                break;
            case 10:
                if(isReallyHiScore(level10Score, score)){
                    this.putScoreInList(level10Score, score);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Public, so a direct call skips the isReallyHiScore check; it still rejects duplicates and
     * trims the list to HISCORE_COUNT. Example: the list holds 5 through 14 (ten scores) and 20
     * arrives, so the size becomes 11, sorting puts 5 first, and 5 is removed.
     */
    public void putScoreInList(ArrayList<Long> currentList, long score){
        // Don't put in it if it already exists in high score list (uniqueness check)
        for(long sc : currentList){
            if(sc == score){
                return;
            }
        }

        // The list stays in insertion order until the first overflow, after which it is sorted
        // ascending.
        currentList.add(score);

        // Keep only the highest scores: drop the smallest once the list overflows
        if(currentList.size() > Constants.HISCORE_COUNT){
            // Ascending sort puts the smallest score at index 0, which is the one removed.
            Collections.sort(currentList);
            currentList.remove(0);
        }
    }

    /**
     * An empty list returns 0 because Collections.max would throw NoSuchElementException on it.
     */
    public long getMaxScoreFromList(ArrayList<Long> currentList){

        if(currentList.isEmpty()){
            return 0L;
        }
        return Collections.max(currentList);
    }

    /**
     * Returns true while the list has fewer than HISCORE_COUNT entries. Example with a full list
     * whose minimum is 5: a score of 5 gives false and a score of 6 gives true.
     */
    private boolean isReallyHiScore(ArrayList<Long> currentList, long score) {

        boolean result = true;
        // Any score qualifies while the list is not full
        if(currentList.size() >= 1 ){
            // Once the list is full, the score has to beat the current minimum
            if(currentList.size() >= Constants.HISCORE_COUNT ) {
                Long minLevelScore = Collections.min(currentList);

                // The comparison is strict, so a score equal to the current minimum does not
                // qualify.
                result = score > minLevelScore;
            }
        }
        return result;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes alter the kept
     * scores; a level outside 1 to 10 returns null.
     */
    public ArrayList<Long> getHighScores(int level){
        ArrayList<Long> currentList = null;
        switch (level){
            case 1:
                currentList = level1Score;
                break;
            case 2:
                currentList = level2Score;
                break;
            case 3:
                currentList = level3Score;
                break;
            case 4:
                currentList = level4Score;
                break;
            case 5:
                currentList = level5Score;
                break;
            case 6:
                currentList = level6Score;
                break;
            case 7:
                currentList = level7Score;
                break;
            case 8:
                currentList = level8Score;
                break;
            case 9:
                currentList = level9Score;
                break;
            case 10:
                currentList = level10Score;
                break;
        }
        return currentList;
    }

    /**
     * A level outside 1 to 10 returns 0, the same as a level with no scores yet.
     */
    public long getHighScore(int level){

        long highScore = 0L;
        switch (level){
            case 1:
                highScore = getMaxScoreFromList(level1Score);
                break;
            case 2:
                highScore = getMaxScoreFromList(level2Score);
                break;
            case 3:
                highScore = getMaxScoreFromList(level3Score);
                break;
            case 4:
                highScore = getMaxScoreFromList(level4Score);
                break;
            case 5:
                highScore = getMaxScoreFromList(level5Score);
                break;
            case 6:
                highScore = getMaxScoreFromList(level6Score);
                break;
            case 7:
                highScore = getMaxScoreFromList(level7Score);
                break;
            case 8:
                highScore = getMaxScoreFromList(level8Score);
                break;
            case 9:
                highScore = getMaxScoreFromList(level9Score);
                break;
            case 10:
                highScore = getMaxScoreFromList(level10Score);
                break;
        }
        return highScore;
    }
}
