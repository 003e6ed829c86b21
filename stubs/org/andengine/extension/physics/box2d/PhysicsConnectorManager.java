/* Stand-in for the AndEngine Box2D extension: the connectors of a physics world. */
package org.andengine.extension.physics.box2d;

import java.util.ArrayList;

import org.andengine.entity.IEntity;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {
	private static final long serialVersionUID = 1L;

	public PhysicsConnector findPhysicsConnectorByShape(final IEntity pEntity) {
		for (final PhysicsConnector physicsConnector : this) {
			if (physicsConnector.getEntity() == pEntity) {
				return physicsConnector;
			}
		}
		return null;
	}

	void onUpdate(final float pSecondsElapsed) {
		for (final PhysicsConnector physicsConnector : new ArrayList<PhysicsConnector>(this)) {
			physicsConnector.onUpdate(pSecondsElapsed);
		}
	}
}
