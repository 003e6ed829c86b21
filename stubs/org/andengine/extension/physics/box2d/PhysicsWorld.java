/* Stand-in for the AndEngine Box2D extension: a real Box2D World (libgdx) stepped each update, then its connectors. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
	protected static final int VELOCITY_ITERATIONS = 8;
	protected static final int POSITION_ITERATIONS = 8;

	static {
		Box2D.init();
	}

	protected final World mWorld;
	protected final PhysicsConnectorManager mPhysicsConnectorManager = new PhysicsConnectorManager();

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep) {
		mWorld = new World(pGravity, pAllowSleep);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		mWorld.step(pSecondsElapsed, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
		mPhysicsConnectorManager.onUpdate(pSecondsElapsed);
	}

	/**
	 * Does nothing in this stub, unlike AndEngine, whose PhysicsWorld resets its connector manager
	 * here.
	 */
	@Override
	public void reset() {
	}

	public Body createBody(final BodyDef pDef) { return mWorld.createBody(pDef); }
	public Joint createJoint(final JointDef pJointDef) { return mWorld.createJoint(pJointDef); }
	public void destroyJoint(final Joint pJoint) { mWorld.destroyJoint(pJoint); }
	public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) { mPhysicsConnectorManager.add(pPhysicsConnector); }
	public void unregisterPhysicsConnector(final PhysicsConnector pPhysicsConnector) { mPhysicsConnectorManager.remove(pPhysicsConnector); }
	public PhysicsConnectorManager getPhysicsConnectorManager() { return mPhysicsConnectorManager; }
	public void clearPhysicsConnectors() { mPhysicsConnectorManager.clear(); }
	public void clearForces() { mWorld.clearForces(); }
	public void setContactListener(final ContactListener pListener) { mWorld.setContactListener(pListener); }
	public void setGravity(final Vector2 pGravity) { mWorld.setGravity(pGravity); }
}
