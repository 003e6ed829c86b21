/*
 * Shows the frame rate that the base class averages. Each time the interval elapses, the average
 * is written into the given text entity.
 */
package com.bellelix.captureball;

import org.andengine.entity.text.Text;
import org.andengine.entity.util.AverageFPSCounter;

class FpsCounter extends AverageFPSCounter {
	final GameScene scene;
	private final Text fpsText;

	FpsCounter(GameScene scene, float interval, Text text) {
		super(interval);
		this.scene = scene;
		this.fpsText = text;
	}

	@Override
	protected void onHandleAverageDurationElapsed(float pFPS) {
		fpsText.setText("FPS: " + pFPS);
	}

}
