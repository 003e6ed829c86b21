/*
 * Stand-in for the AndEngine engine: regions made from PNG assets under the base path, sized from
 * the image. A missing asset throws IllegalArgumentException, as nothing catches it here.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;

import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	/**
	 * AndEngine rejects a base path that is neither empty nor ends in a slash; this stub takes any
	 * string.
	 */
	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		final AssetBitmapTextureAtlasSource source = createSource(pBitmapTextureAtlas, pContext.getAssets(), pAssetPath);
		return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, source.getTextureWidth(), source.getTextureHeight());
	}

	public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath) {
		return createFromAsset(pBitmapTextureAtlas, pContext.getAssets(), pAssetPath);
	}

	public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pBitmapTextureAtlas, final AssetManager pAssetManager, final String pAssetPath) {
		final AssetBitmapTextureAtlasSource source = createSource(pBitmapTextureAtlas, pAssetManager, pAssetPath);
		// Every region from a buildable atlas stays at 0,0 in this stub, unlike AndEngine, where
		// building the atlas moves each region to where its image was placed.
		return new TextureRegion(pBitmapTextureAtlas, 0, 0, source.getTextureWidth(), source.getTextureHeight());
	}

	public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		return createTiledFromAsset(pBitmapTextureAtlas, pContext.getAssets(), pAssetPath, pTileColumns, pTileRows);
	}

	public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pBitmapTextureAtlas, final AssetManager pAssetManager, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final AssetBitmapTextureAtlasSource source = createSource(pBitmapTextureAtlas, pAssetManager, pAssetPath);
		return new TiledTextureRegion(pBitmapTextureAtlas, 0, 0, source.getTextureWidth(), source.getTextureHeight(), pTileColumns, pTileRows);
	}

	private static AssetBitmapTextureAtlasSource createSource(final BitmapTextureAtlas pBitmapTextureAtlas, final AssetManager pAssetManager, final String pAssetPath) {
		try {
			final AssetBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(pAssetManager, sAssetBasePath + pAssetPath);
			pBitmapTextureAtlas.addTextureAtlasSource(source);
			return source;
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading asset " + sAssetBasePath + pAssetPath, e);
		}
	}
}
