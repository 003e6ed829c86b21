/* Stand-in for the AndEngine engine: counts frames and reports their average rate at the end of each interval. */
package org.andengine.entity.util;

import org.andengine.engine.handler.IUpdateHandler;

public abstract class AverageFPSCounter implements IUpdateHandler {
	private final float mAverageDuration;
	private float mSecondsElapsed;
	private int mFrames;

	public AverageFPSCounter(final float pAverageDuration) {
		mAverageDuration = pAverageDuration;
	}

	protected abstract void onHandleAverageDurationElapsed(float pFPS);

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		mFrames++;
		mSecondsElapsed += pSecondsElapsed;
		if (mSecondsElapsed >= mAverageDuration) {
			onHandleAverageDurationElapsed(mFrames / mSecondsElapsed);
			reset();
		}
	}

	@Override
	public void reset() {
		mFrames = 0;
		mSecondsElapsed = 0;
	}
}
