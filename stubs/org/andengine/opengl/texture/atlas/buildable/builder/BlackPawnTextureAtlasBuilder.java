/*
 * Stand-in for the AndEngine engine: checks that an atlas can hold its images, each with its spacing
 * and padding and the atlas' border, by size and by total area. Where each one would land is not
 * worked out, as nothing is drawn.
 */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BlackPawnTextureAtlasBuilder<T extends IBitmapTextureAtlasSource, S extends ITexture> implements ITextureAtlasBuilder<T, S> {
	private final int mTextureAtlasBorderSpacing, mTextureAtlasSourceSpacing, mTextureAtlasSourcePadding;

	public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
		mTextureAtlasBorderSpacing = pTextureAtlasBorderSpacing;
		mTextureAtlasSourceSpacing = pTextureAtlasSourceSpacing;
		mTextureAtlasSourcePadding = pTextureAtlasSourcePadding;
	}

	@Override
	public void build(final S pTextureAtlas, final List<T> pSources) throws TextureAtlasBuilderException {
		final int width = pTextureAtlas.getWidth() - 2 * mTextureAtlasBorderSpacing;
		final int height = pTextureAtlas.getHeight() - 2 * mTextureAtlasBorderSpacing;
		final int extra = 2 * mTextureAtlasSourcePadding + mTextureAtlasSourceSpacing;
		long area = 0;
		for (final T source : pSources) {
			final int sourceWidth = source.getTextureWidth() + extra, sourceHeight = source.getTextureHeight() + extra;
			if (sourceWidth > width || sourceHeight > height) {
				throw new TextureAtlasBuilderException("An image of " + sourceWidth + "x" + sourceHeight + " does not fit an atlas of " + width + "x" + height);
			}
			area += (long) sourceWidth * sourceHeight;
		}
		if (area > (long) width * height) {
			throw new TextureAtlasBuilderException("The images need more room than an atlas of " + width + "x" + height + " has");
		}
	}
}
