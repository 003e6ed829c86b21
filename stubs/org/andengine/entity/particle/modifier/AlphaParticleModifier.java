/* Stand-in for the AndEngine engine: would give particles an alpha change over a span of seconds; no particles are spawned, so the values go unused. */
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

public class AlphaParticleModifier<T extends IEntity> implements IParticleModifier<T> {
	public AlphaParticleModifier(final float pFromTime, final float pToTime, final float pFromAlpha, final float pToAlpha) {
	}
}
