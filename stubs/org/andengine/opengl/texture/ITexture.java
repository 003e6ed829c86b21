/* Stand-in for the AndEngine engine: an image's size; loading it only marks it loaded, as nothing is drawn. */
package org.andengine.opengl.texture;

public interface ITexture {
	int getWidth();
	int getHeight();
	void load();
}
