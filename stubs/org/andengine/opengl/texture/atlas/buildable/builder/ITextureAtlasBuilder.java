/* Stand-in for the AndEngine engine: arranges the images of an atlas, or says they do not fit. */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public interface ITextureAtlasBuilder<T extends IBitmapTextureAtlasSource, S extends ITexture> {
	void build(S pTextureAtlas, List<T> pSources) throws TextureAtlasBuilderException;

	class TextureAtlasBuilderException extends Exception {
		private static final long serialVersionUID = 1L;

		public TextureAtlasBuilderException(final String pMessage) {
			super(pMessage);
		}
	}
}
