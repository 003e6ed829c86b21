/* Stand-in for the AndEngine engine: a texture of one PNG asset; a missing asset throws IOException. Draws nothing. */
package org.andengine.opengl.texture.bitmap;

import android.content.res.AssetManager;

import java.io.IOException;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;

public class AssetBitmapTexture implements ITexture {
	private final TextureManager mTextureManager;
	private final AssetBitmapTextureAtlasSource mSource;

	/**
	 * pTextureOptions is ignored here; in AndEngine it sets the texture's filtering and wrapping.
	 */
	public AssetBitmapTexture(final TextureManager pTextureManager, final AssetManager pAssetManager, final String pAssetPath, final TextureOptions pTextureOptions) throws IOException {
		mTextureManager = pTextureManager;
		mSource = AssetBitmapTextureAtlasSource.create(pAssetManager, pAssetPath);
	}

	public int getWidth() { return mSource.getTextureWidth(); }
	public int getHeight() { return mSource.getTextureHeight(); }
	public void load() { mTextureManager.loadTexture(this); }
}
