/* Stand-in for the AndEngine engine: an image that goes into a texture atlas. */
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
	int getTextureWidth();
	int getTextureHeight();
}
