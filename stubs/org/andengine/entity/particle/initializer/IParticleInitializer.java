/* Stand-in for the AndEngine engine: what a particle is given when it is born. */
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public interface IParticleInitializer<T extends IEntity> {
}
