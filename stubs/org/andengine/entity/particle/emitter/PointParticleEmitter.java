/* Stand-in for the AndEngine engine: the point particles would come from; none are spawned, so it goes unused. */
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter {
	public PointParticleEmitter(final float pCenterX, final float pCenterY) {
	}
}
