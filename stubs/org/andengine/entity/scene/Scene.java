/*
 * Stand-in for the AndEngine engine: the root of what the engine shows. A child scene gets updates and
 * touches with its parent; its modal flags keep them from the parent. Touch areas are tried back to
 * front (first registered first) unless asked for front to back; an area that takes an action down
 * (or move) keeps the touch while binding is on. Then the area-touch and scene-touch listeners.
 */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.Collections;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	/**
	 * The background is only kept: it is never drawn here, enabled or not, while the engine clears
	 * the screen with it.
	 */
	private Background mBackground = new Background(0, 0, 0);
	private boolean mBackgroundEnabled = true;

	private Scene mChildScene;
	private boolean mChildSceneModalDraw, mChildSceneModalUpdate, mChildSceneModalTouch;

	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private IOnAreaTouchListener mOnAreaTouchListener;
	private boolean mTouchAreaBindingOnActionDownEnabled, mTouchAreaBindingOnActionMoveEnabled;
	private boolean mOnAreaTouchTraversalBackToFront = true;
	private ITouchArea mBoundTouchArea;

	public Background getBackground() { return mBackground; }
	public void setBackground(final Background pBackground) { mBackground = pBackground; }
	public boolean isBackgroundEnabled() { return mBackgroundEnabled; }
	public void setBackgroundEnabled(final boolean pEnabled) { mBackgroundEnabled = pEnabled; }

	public Scene getChildScene() { return mChildScene; }
	public boolean hasChildScene() { return mChildScene != null; }

	public void setChildScene(final Scene pChildScene) {
		setChildScene(pChildScene, false, false, false);
	}

	/**
	 * Only the child and its flags are stored, while the engine also makes this scene the child's
	 * parent scene.
	 */
	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		mChildScene = pChildScene;
		// Stored but never read, since nothing is drawn; in the engine a modal-draw child keeps
		// the parent scene from drawing.
		mChildSceneModalDraw = pModalDraw;
		mChildSceneModalUpdate = pModalUpdate;
		mChildSceneModalTouch = pModalTouch;
	}

	public void clearChildScene() {
		mChildScene = null;
	}

	public void registerTouchArea(final ITouchArea pTouchArea) { mTouchAreas.add(pTouchArea); }
	public boolean unregisterTouchArea(final ITouchArea pTouchArea) { return mTouchAreas.remove(pTouchArea); }
	public void clearTouchAreas() { mTouchAreas.clear(); }
	public void setOnSceneTouchListener(final IOnSceneTouchListener pListener) { mOnSceneTouchListener = pListener; }
	public void setOnAreaTouchListener(final IOnAreaTouchListener pListener) { mOnAreaTouchListener = pListener; }
	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) { mTouchAreaBindingOnActionDownEnabled = pEnabled; }
	public void setTouchAreaBindingOnActionMoveEnabled(final boolean pEnabled) { mTouchAreaBindingOnActionMoveEnabled = pEnabled; }
	public void setOnAreaTouchTraversalBackToFront() { mOnAreaTouchTraversalBackToFront = true; }
	public void setOnAreaTouchTraversalFrontToBack() { mOnAreaTouchTraversalBackToFront = false; }

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		final Scene childScene = mChildScene;
		if (childScene == null || !mChildSceneModalUpdate) {
			super.onManagedUpdate(pSecondsElapsed);
		}
		if (childScene != null) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final Scene childScene = mChildScene;
		if (childScene != null && (childScene.onSceneTouchEvent(pSceneTouchEvent) || mChildSceneModalTouch)) {
			return true;
		}
		final ITouchArea boundTouchArea = mBoundTouchArea;
		if (boundTouchArea != null && !pSceneTouchEvent.isActionDown()) {
			if (!pSceneTouchEvent.isActionMove()) {
				mBoundTouchArea = null;
			}
			if (mTouchAreas.contains(boundTouchArea) && onAreaTouchEvent(pSceneTouchEvent, boundTouchArea)) {
				return true;
			}
		}
		final ArrayList<ITouchArea> touchAreas = new ArrayList<ITouchArea>(mTouchAreas);
		if (!mOnAreaTouchTraversalBackToFront) {
			Collections.reverse(touchAreas);
		}
		for (final ITouchArea touchArea : touchAreas) {
			if (touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && onAreaTouchEvent(pSceneTouchEvent, touchArea)) {
				if ((pSceneTouchEvent.isActionDown() && mTouchAreaBindingOnActionDownEnabled)
						|| (pSceneTouchEvent.isActionMove() && mTouchAreaBindingOnActionMoveEnabled)) {
					mBoundTouchArea = touchArea;
				}
				return true;
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	private boolean onAreaTouchEvent(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea) {
		final float[] local = pTouchArea.convertSceneCoordinatesToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		return pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])
				|| (mOnAreaTouchListener != null && mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, pTouchArea, local[0], local[1]));
	}
}
