/* Stand-in for the AndEngine engine: would give particles a starting rotation between two angles; no particles are spawned, so the values go unused. */
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class RotationParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	public RotationParticleInitializer(final float pMinRotation, final float pMaxRotation) {
	}
}
