/* Stand-in for the AndEngine engine: an image of columns x rows tiles, numbered row by row from 0. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final int mTileColumns, mTileRows;

	public TiledTextureRegion(final ITexture pTexture, final float pTextureX, final float pTextureY, final float pWidth, final float pHeight, final int pTileColumns, final int pTileRows) {
		super(pTexture, pTextureX, pTextureY, pWidth, pHeight);
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	@Override public float getWidth() { return super.getWidth() / mTileColumns; }
	@Override public float getHeight() { return super.getHeight() / mTileRows; }

	/**
	 * Any index works here, even past the last tile; AndEngine's array of tiles throws instead.
	 */
	public ITextureRegion getTextureRegion(final int pTileIndex) {
		return new TextureRegion(getTexture(), getTextureX() + pTileIndex % mTileColumns * getWidth(),
				getTextureY() + pTileIndex / mTileColumns * getHeight(), getWidth(), getHeight());
	}
}
