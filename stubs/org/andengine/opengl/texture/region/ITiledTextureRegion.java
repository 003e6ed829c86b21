/* Stand-in for the AndEngine engine: a region cut into equal tiles; its size is one tile's. */
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	ITextureRegion getTextureRegion(int pTileIndex);
}
