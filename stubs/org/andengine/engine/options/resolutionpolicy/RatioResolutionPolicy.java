/* Stand-in for the AndEngine engine: keeps the camera's ratio; touches are scaled from the view to the camera. */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	private final float mRatio;

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
		mRatio = pWidthRatio / pHeightRatio;
	}

	public float getRatio() { return mRatio; }
}
