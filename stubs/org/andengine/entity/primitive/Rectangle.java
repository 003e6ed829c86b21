/* Stand-in for the AndEngine engine: a coloured box. Draws nothing. */
package org.andengine.entity.primitive;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;

public class Rectangle extends Shape {
	private Color mColor = Color.WHITE;

	/**
	 * Ignores the vertex buffer manager, which the engine builds its buffers with.
	 */
	public Rectangle(final float pX, final float pY, final float pWidth, final float pHeight, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
	}

	public Color getColor() { return mColor; }
	public void setColor(final Color pColor) { mColor = pColor; }

	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		mColor = new Color(pRed, pGreen, pBlue, pAlpha);
	}
}
