/* Stand-in for the AndEngine engine: a PNG asset, sized from its header; a missing asset throws IOException. */
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.content.res.AssetManager;

import java.io.DataInputStream;
import java.io.IOException;

public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	private static final long PNG_SIGNATURE = 0x89504E470D0A1A0AL;

	private final int mWidth, mHeight;

	public static AssetBitmapTextureAtlasSource create(final AssetManager pAssetManager, final String pAssetPath) throws IOException {
		try (DataInputStream in = new DataInputStream(pAssetManager.open(pAssetPath))) {
			// The signature, then the IHDR chunk's length and type, then its width and height.
			if (in.readLong() != PNG_SIGNATURE) {
				throw new IOException("Not a PNG image: " + pAssetPath);
			}
			in.readLong();
			return new AssetBitmapTextureAtlasSource(in.readInt(), in.readInt());
		}
	}

	private AssetBitmapTextureAtlasSource(final int pWidth, final int pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getTextureWidth() { return mWidth; }
	public int getTextureHeight() { return mHeight; }
}
