/* Stand-in for the AndEngine engine: would give particles a rotation change over a span of seconds; no particles are spawned, so the values go unused. */
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

public class RotationParticleModifier<T extends IEntity> implements IParticleModifier<T> {
	public RotationParticleModifier(final float pFromTime, final float pToTime, final float pFromRotation, final float pToRotation) {
	}
}
