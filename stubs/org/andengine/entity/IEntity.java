/* Stand-in for the AndEngine engine: what the game reads and moves on any entity. */
package org.andengine.entity;

public interface IEntity {
	float getX();
	float getY();
	float getWidth();
	float getHeight();
	void setPosition(float pX, float pY);
	float getRotation();
	void setRotation(float pRotation);
	Object getUserData();
	boolean hasParent();
	boolean detachSelf();
}
