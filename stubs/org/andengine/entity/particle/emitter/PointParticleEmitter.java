/* Stand-in for the AndEngine engine: the point particles would come from. */
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter {
	private final float mCenterX, mCenterY;

	public PointParticleEmitter(final float pCenterX, final float pCenterY) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
	}

	public float getCenterX() { return mCenterX; }
	public float getCenterY() { return mCenterY; }
}
