/* Stand-in for the AndEngine engine: would give particles a starting colour; no particles are spawned, so the values go unused. */
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class ColorParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	public ColorParticleInitializer(final float pRed, final float pGreen, final float pBlue) {
	}
}
