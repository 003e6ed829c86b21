/*
 * Stand-in for the AndEngine engine: the node of the scene graph. The position is where the anchor
 * point (the centre unless setAnchorCenter says otherwise) sits in the parent's local coordinates,
 * whose origin is the parent's bottom-left corner; rotation is clockwise in degrees. Nothing is drawn.
 */
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;

public class Entity implements IEntity {
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private float mX, mY, mWidth, mHeight;
	private float mAnchorCenterX = 0.5f, mAnchorCenterY = 0.5f;
	private float mScaleX = 1, mScaleY = 1, mRotation;
	private boolean mVisible = true, mIgnoreUpdate;
	private Object mUserData;

	public Entity() {
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		mX = pX;
		mY = pY;
		setSize(pWidth, pHeight);
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }

	protected void setSize(final float pWidth, final float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public void setPosition(final IEntity pOtherEntity) {
		setPosition(pOtherEntity.getX(), pOtherEntity.getY());
	}

	public void setAnchorCenter(final float pAnchorCenterX, final float pAnchorCenterY) {
		mAnchorCenterX = pAnchorCenterX;
		mAnchorCenterY = pAnchorCenterY;
	}

	public void setScale(final float pScale) {
		setScale(pScale, pScale);
	}

	public void setScale(final float pScaleX, final float pScaleY) {
		mScaleX = pScaleX;
		mScaleY = pScaleY;
	}

	public float getRotation() { return mRotation; }
	public void setRotation(final float pRotation) { mRotation = pRotation; }
	public boolean isVisible() { return mVisible; }
	public void setVisible(final boolean pVisible) { mVisible = pVisible; }
	public void setIgnoreUpdate(final boolean pIgnoreUpdate) { mIgnoreUpdate = pIgnoreUpdate; }
	public Object getUserData() { return mUserData; }
	public void setUserData(final Object pUserData) { mUserData = pUserData; }

	public IEntity getParent() { return mParent; }
	public boolean hasParent() { return mParent != null; }
	public int getChildCount() { return mChildren.size(); }
	public IEntity getChildByIndex(final int pIndex) { return mChildren.get(pIndex); }

	public void attachChild(final IEntity pEntity) {
		final Entity child = (Entity) pEntity;
		if (child.mParent != null) {
			throw new IllegalStateException("pEntity already has a parent!");
		}
		child.mParent = this;
		mChildren.add(child);
	}

	public boolean detachChild(final IEntity pEntity) {
		if (pEntity == null || !mChildren.remove(pEntity)) {
			return false;
		}
		((Entity) pEntity).mParent = null;
		return true;
	}

	public void detachChildren() {
		for (final Entity child : mChildren) {
			child.mParent = null;
		}
		mChildren.clear();
	}

	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	/** No entity here has a z-index of its own, so the children keep the order they were attached in. */
	public void sortChildren() {
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) { return mUpdateHandlers.remove(pUpdateHandler); }
	public void clearUpdateHandlers() { mUpdateHandlers.clear(); }

	/** No entity modifiers exist in this stand-in, so there are none to clear. */
	public void clearEntityModifiers() {
	}

	public void onUpdate(final float pSecondsElapsed) {
		if (!mIgnoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	/** Handlers first, then the children; copies are walked, as both may change while they run. */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (final Entity child : new ArrayList<Entity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/** A scene point in this entity's local coordinates (origin at its bottom-left corner). */
	public float[] convertSceneCoordinatesToLocalCoordinates(final float pX, final float pY) {
		final float[] parent = mParent == null ? new float[] { pX, pY } : mParent.convertSceneCoordinatesToLocalCoordinates(pX, pY);
		final double angle = Math.toRadians(mRotation);
		final float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
		final float dx = parent[0] - mX, dy = parent[1] - mY;
		return new float[] { (dx * cos - dy * sin) / mScaleX + mAnchorCenterX * mWidth,
				(dx * sin + dy * cos) / mScaleY + mAnchorCenterY * mHeight };
	}

	public float[] convertLocalCoordinatesToSceneCoordinates(final float pX, final float pY) {
		final double angle = Math.toRadians(mRotation);
		final float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
		final float ox = (pX - mAnchorCenterX * mWidth) * mScaleX, oy = (pY - mAnchorCenterY * mHeight) * mScaleY;
		final float x = mX + ox * cos + oy * sin, y = mY - ox * sin + oy * cos;
		return mParent == null ? new float[] { x, y } : mParent.convertLocalCoordinatesToSceneCoordinates(x, y);
	}
}
