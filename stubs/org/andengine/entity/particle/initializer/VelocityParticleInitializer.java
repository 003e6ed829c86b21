/* Stand-in for the AndEngine engine: would give particles a starting velocity between bounds; no particles are spawned, so the values go unused. */
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class VelocityParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	public VelocityParticleInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY) {
	}
}
