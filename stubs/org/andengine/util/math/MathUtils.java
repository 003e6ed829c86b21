/* Stand-in for the AndEngine engine: angle conversions and distances. */
package org.andengine.util.math;

public class MathUtils {
	public static float degToRad(final float pDegree) {
		return (float) Math.toRadians(pDegree);
	}

	public static float radToDeg(final float pRadian) {
		return (float) Math.toDegrees(pRadian);
	}

	public static float distance(final float pX1, final float pY1, final float pX2, final float pY2) {
		return (float) Math.hypot(pX2 - pX1, pY2 - pY1);
	}
}
