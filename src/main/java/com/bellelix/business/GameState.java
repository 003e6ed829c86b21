package com.bellelix.business;

/**
 * What GameScene keeps for one game: its difficulty and level, the balls to capture and captured,
 * the score while playing, the total at the end and the timer.
 */
public class GameState {
	private Difficulty difficulty;
	private Level level;
	private int totalBalls;
	private int capturedBalls;
	private GameScore gameScore;
	private GameScore totalScore;
	private Timer timer;

	public Difficulty getDifficulty() {
		return difficulty;
	}

	public void setDifficulty(Difficulty difficulty) {
		this.difficulty = difficulty;
	}

	public Level getLevel() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public int getTotalBalls() {
		return totalBalls;
	}

	public void setTotalBalls(int totalBalls) {
		this.totalBalls = totalBalls;
	}

	public int getCapturedBalls() {
		return capturedBalls;
	}

	public void setCapturedBalls(int capturedBalls) {
		this.capturedBalls = capturedBalls;
	}

	public GameScore getGameScore() {
		return gameScore;
	}

	public void setGameScore(GameScore gameScore) {
		this.gameScore = gameScore;
	}

	public void setTotalScore(GameScore totalScore) {
		this.totalScore = totalScore;
	}

	public Timer getTimer() {
		return timer;
	}

	public void setTimer(Timer timer) {
		this.timer = timer;
	}
}
