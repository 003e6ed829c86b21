/* Stand-in for the AndEngine engine: a texture of a given size that images are placed in. Draws nothing. */
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BitmapTextureAtlas implements ITexture {
	private final TextureManager mTextureManager;
	private final int mWidth, mHeight;
	private final ArrayList<IBitmapTextureAtlasSource> mSources = new ArrayList<IBitmapTextureAtlasSource>();

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight) {
		this(pTextureManager, pWidth, pHeight, TextureOptions.DEFAULT);
	}

	/**
	 * pTextureOptions is ignored in this stub, whereas in AndEngine it sets the texture's
	 * filtering and wrapping.
	 */
	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		mTextureManager = pTextureManager;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() { return mWidth; }
	public int getHeight() { return mHeight; }
	public void load() { mTextureManager.loadTexture(this); }

	public void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource) { mSources.add(pSource); }
	protected List<IBitmapTextureAtlasSource> getTextureAtlasSources() { return mSources; }
}
