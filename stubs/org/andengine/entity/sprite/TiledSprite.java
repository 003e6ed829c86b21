/* Stand-in for the AndEngine engine: a sprite that shows one tile of its tiled region. Draws nothing. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TiledSprite extends Sprite {
	private int mCurrentTileIndex;

	public TiledSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public int getCurrentTileIndex() { return mCurrentTileIndex; }
	public void setCurrentTileIndex(final int pCurrentTileIndex) { mCurrentTileIndex = pCurrentTileIndex; }
}
