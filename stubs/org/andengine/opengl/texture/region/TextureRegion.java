/* Stand-in for the AndEngine engine: a rectangle of a texture. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
	private final ITexture mTexture;
	/**
	 * Fixed in this stub; AndEngine's regions can be moved and resized later.
	 */
	private final float mTextureX, mTextureY, mWidth, mHeight;

	public TextureRegion(final ITexture pTexture, final float pTextureX, final float pTextureY, final float pWidth, final float pHeight) {
		mTexture = pTexture;
		mTextureX = pTextureX;
		mTextureY = pTextureY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public ITexture getTexture() { return mTexture; }
	public float getTextureX() { return mTextureX; }
	public float getTextureY() { return mTextureY; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
}
