/* Stand-in for the AndEngine engine: would give particles a lifetime in seconds; no particles are spawned, so the values go unused. */
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class ExpireParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	public ExpireParticleInitializer(final float pLifeTime) {
	}
}
