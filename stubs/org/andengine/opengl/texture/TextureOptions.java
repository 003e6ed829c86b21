/* Stand-in for the AndEngine engine: how a texture would be filtered; nothing is drawn, so it is only a name. */
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions NEAREST = new TextureOptions();
	public static final TextureOptions BILINEAR = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
	public static final TextureOptions DEFAULT = NEAREST;

	private TextureOptions() {
	}
}
