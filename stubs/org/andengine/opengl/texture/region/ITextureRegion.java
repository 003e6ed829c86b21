/* Stand-in for the AndEngine engine: a part of a texture, with its size. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public interface ITextureRegion {
	ITexture getTexture();
	float getWidth();
	float getHeight();
}
