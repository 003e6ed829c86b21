/* Stand-in for the AndEngine Box2D extension: fixture definitions, and bodies made from an entity's centre, size and rotation. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import org.andengine.entity.Entity;
import org.andengine.util.math.MathUtils;

public class PhysicsFactory {
	private static final float PIXEL_TO_METER_RATIO = PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT;

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		return fixtureDef;
	}

	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final Entity pEntity, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final PolygonShape box = new PolygonShape();
		box.setAsBox(pEntity.getWidth() * 0.5f / PIXEL_TO_METER_RATIO, pEntity.getHeight() * 0.5f / PIXEL_TO_METER_RATIO);
		return createBody(pPhysicsWorld, pEntity, pBodyType, pFixtureDef, box);
	}

	public static Body createCircleBody(final PhysicsWorld pPhysicsWorld, final Entity pEntity, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final CircleShape circle = new CircleShape();
		circle.setRadius(pEntity.getWidth() * 0.5f / PIXEL_TO_METER_RATIO);
		return createBody(pPhysicsWorld, pEntity, pBodyType, pFixtureDef, circle);
	}

	private static Body createBody(final PhysicsWorld pPhysicsWorld, final Entity pEntity, final BodyType pBodyType, final FixtureDef pFixtureDef, final Shape pShape) {
		final float[] center = pEntity.convertLocalCoordinatesToSceneCoordinates(pEntity.getWidth() * 0.5f, pEntity.getHeight() * 0.5f);
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set(center[0] / PIXEL_TO_METER_RATIO, center[1] / PIXEL_TO_METER_RATIO);
		bodyDef.angle = -MathUtils.degToRad(pEntity.getRotation());
		final Body body = pPhysicsWorld.createBody(bodyDef);
		pFixtureDef.shape = pShape;
		body.createFixture(pFixtureDef);
		pShape.dispose();
		return body;
	}
}
