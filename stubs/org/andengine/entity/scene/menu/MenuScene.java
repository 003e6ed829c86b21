/*
 * Stand-in for the AndEngine engine: a scene of menu items. An item touched is selected; lifted on
 * the selected item, it is clicked and the click listener gets its ID. buildAnimations lays the
 * items out in a column centred on the camera.
 */
package org.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

public class MenuScene extends CameraScene implements IOnAreaTouchListener {
	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}

	private final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;
	private IMenuItem mSelectedMenuItem;

	public MenuScene(final Camera pCamera) {
		super(pCamera);
		setOnAreaTouchListener(this);
	}

	public void addMenuItem(final IMenuItem pMenuItem) {
		mMenuItems.add(pMenuItem);
		attachChild(pMenuItem);
		registerTouchArea(pMenuItem);
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	/**
	 * Places the items at once, stacked with no gap and no animation, while the engine's MenuScene
	 * passes the layout to a menu animator.
	 */
	public void buildAnimations() {
		float height = 0;
		for (final IMenuItem menuItem : mMenuItems) {
			height += menuItem.getHeight();
		}
		float top = mCamera.getCenterY() + height * 0.5f;
		for (final IMenuItem menuItem : mMenuItems) {
			menuItem.setPosition(mCamera.getCenterX(), top - menuItem.getHeight() * 0.5f);
			top -= menuItem.getHeight();
		}
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		final IMenuItem menuItem = (IMenuItem) pTouchArea;
		if (pSceneTouchEvent.isActionDown() || pSceneTouchEvent.isActionMove()) {
			select(menuItem);
			return true;
		}
		final boolean clicked = pSceneTouchEvent.isActionUp() && mSelectedMenuItem == menuItem;
		select(null);
		return clicked && mOnMenuItemClickListener != null
				&& mOnMenuItemClickListener.onMenuItemClicked(this, menuItem, pTouchAreaLocalX, pTouchAreaLocalY);
	}

	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final boolean handled = super.onSceneTouchEvent(pSceneTouchEvent);
		if (!pSceneTouchEvent.isActionDown() && !pSceneTouchEvent.isActionMove()) {
			select(null);
		}
		return handled;
	}

	private void select(final IMenuItem pMenuItem) {
		if (mSelectedMenuItem != null) {
			mSelectedMenuItem.onUnselected();
		}
		mSelectedMenuItem = pMenuItem;
		if (pMenuItem != null) {
			pMenuItem.onSelected();
		}
	}
}
