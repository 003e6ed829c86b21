/* Stand-in for the AndEngine engine: wraps a menu item (its only child, centred) and scales it while selected. */
package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.shape.Shape;

public class ScaleMenuItemDecorator extends Shape implements IMenuItem {
	private final IMenuItem mMenuItem;
	private final float mSelectedScale, mUnselectedScale;

	public ScaleMenuItemDecorator(final IMenuItem pMenuItem, final float pSelectedScale, final float pUnselectedScale) {
		super(0, 0, pMenuItem.getWidth(), pMenuItem.getHeight());
		mMenuItem = pMenuItem;
		mSelectedScale = pSelectedScale;
		mUnselectedScale = pUnselectedScale;
		pMenuItem.setPosition(getWidth() * 0.5f, getHeight() * 0.5f);
		attachChild(pMenuItem);
		// Scales the wrapper that holds the item, whereas AndEngine's decorator scales the wrapped
		// item itself.
		setScale(pUnselectedScale);
	}

	public int getID() { return mMenuItem.getID(); }

	public void onSelected() {
		setScale(mSelectedScale);
		mMenuItem.onSelected();
	}

	public void onUnselected() {
		setScale(mUnselectedScale);
		mMenuItem.onUnselected();
	}
}
