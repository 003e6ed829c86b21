/* Stand-in for the AndEngine engine: an entity that keeps its emitter, initializers and modifiers; it spawns nothing, so the factory and rates go unused. */
package org.andengine.entity.particle;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.IEntityFactory;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;

public class ParticleSystem<T extends IEntity> extends Entity {
	private final PointParticleEmitter mParticleEmitter;
	private final ArrayList<IParticleInitializer<T>> mParticleInitializers = new ArrayList<IParticleInitializer<T>>();
	private final ArrayList<IParticleModifier<T>> mParticleModifiers = new ArrayList<IParticleModifier<T>>();

	/**
	 * The factory, rates and maximum are ignored, so nothing spawns; AndEngine spawns particles at
	 * a rate between the bounds, up to the maximum.
	 */
	public ParticleSystem(final IEntityFactory<T> pEntityFactory, final PointParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum, final int pParticlesMaximum) {
		mParticleEmitter = pParticleEmitter;
	}

	public void addParticleInitializer(final IParticleInitializer<T> pParticleInitializer) { mParticleInitializers.add(pParticleInitializer); }
	public void addParticleModifier(final IParticleModifier<T> pParticleModifier) { mParticleModifiers.add(pParticleModifier); }
}
