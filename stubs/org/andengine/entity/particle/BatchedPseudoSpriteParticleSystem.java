/* Stand-in for the AndEngine engine: a particle system of one texture region, with a blend function. Draws nothing, so neither is used. */
package org.andengine.entity.particle;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BatchedPseudoSpriteParticleSystem extends ParticleSystem<Entity> {
	public BatchedPseudoSpriteParticleSystem(final PointParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum, final int pParticlesMaximum, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(null, pParticleEmitter, pRateMinimum, pRateMaximum, pParticlesMaximum);
	}

	/** Nothing is drawn, so there is nothing to blend. */
	public void setBlendFunction(final int pBlendFunctionSource, final int pBlendFunctionDestination) {
	}
}
