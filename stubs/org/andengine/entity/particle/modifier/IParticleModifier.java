/* Stand-in for the AndEngine engine: how a particle changes over its life. */
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

public interface IParticleModifier<T extends IEntity> {
}
