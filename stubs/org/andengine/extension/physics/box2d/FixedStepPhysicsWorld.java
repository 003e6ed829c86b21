/* Stand-in for the AndEngine Box2D extension: steps the world at a fixed rate, however long the frames are. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {
	private static final int MAXIMUM_STEPS_PER_UPDATE = 10;

	private final float mTimeStep;
	private float mSecondsElapsedAccumulator;

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep) {
		super(pGravity, pAllowSleep);
		mTimeStep = 1f / pStepsPerSecond;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		mSecondsElapsedAccumulator += pSecondsElapsed;
		int steps = 0;
		while (mSecondsElapsedAccumulator >= mTimeStep && steps < MAXIMUM_STEPS_PER_UPDATE) {
			mWorld.step(mTimeStep, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
			mSecondsElapsedAccumulator -= mTimeStep;
			steps++;
		}
		mPhysicsConnectorManager.onUpdate(pSecondsElapsed);
	}
}
