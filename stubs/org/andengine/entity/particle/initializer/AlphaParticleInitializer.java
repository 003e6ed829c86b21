/* Stand-in for the AndEngine engine: would give particles a starting alpha; no particles are spawned, so the values go unused. */
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class AlphaParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	public AlphaParticleInitializer(final float pAlpha) {
	}
}
