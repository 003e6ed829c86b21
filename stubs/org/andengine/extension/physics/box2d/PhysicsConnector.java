/* Stand-in for the AndEngine Box2D extension: moves an entity to its body (32 pixels a metre, clockwise degrees). */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.util.math.MathUtils;

public class PhysicsConnector implements IUpdateHandler {
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32;

	private final IEntity mEntity;
	private final Body mBody;
	private final boolean mUpdatePosition, mUpdateRotation;

	public PhysicsConnector(final IEntity pEntity, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
		mEntity = pEntity;
		mBody = pBody;
		mUpdatePosition = pUpdatePosition;
		mUpdateRotation = pUpdateRotation;
	}

	public IEntity getEntity() { return mEntity; }

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (mUpdatePosition) {
			final Vector2 position = mBody.getPosition();
			// Only the default ratio of 32 is used, while the engine's connectors can be built
			// with another ratio.
			mEntity.setPosition(position.x * PIXEL_TO_METER_RATIO_DEFAULT, position.y * PIXEL_TO_METER_RATIO_DEFAULT);
		}
		if (mUpdateRotation) {
			mEntity.setRotation(-MathUtils.radToDeg(mBody.getAngle()));
		}
	}

	@Override
	public void reset() {
	}
}
