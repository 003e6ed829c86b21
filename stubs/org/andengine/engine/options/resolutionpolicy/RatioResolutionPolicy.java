/* Stand-in for the AndEngine engine: nothing is drawn, so there is no ratio to keep; touches are scaled from the view to the camera. */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
