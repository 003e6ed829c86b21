/* Stand-in for the AndEngine engine: calls back once its seconds have passed, again each period if it resets itself. */
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float mTimerSeconds;
	private final boolean mAutoReset;
	private final ITimerCallback mTimerCallback;
	private float mTimerSecondsElapsed;
	private boolean mTimerCallbackTriggered;

	public TimerHandler(final float pTimerSeconds, final ITimerCallback pTimerCallback) {
		this(pTimerSeconds, false, pTimerCallback);
	}

	public TimerHandler(final float pTimerSeconds, final boolean pAutoReset, final ITimerCallback pTimerCallback) {
		mTimerSeconds = pTimerSeconds;
		mAutoReset = pAutoReset;
		mTimerCallback = pTimerCallback;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (mTimerCallbackTriggered) {
			return;
		}
		mTimerSecondsElapsed += pSecondsElapsed;
		while (!mTimerCallbackTriggered && mTimerSecondsElapsed >= mTimerSeconds) {
			mTimerSecondsElapsed -= mTimerSeconds;
			mTimerCallbackTriggered = !mAutoReset;
			mTimerCallback.onTimePassed(this);
		}
	}

	@Override
	public void reset() {
		mTimerSecondsElapsed = 0;
		mTimerCallbackTriggered = false;
	}
}
