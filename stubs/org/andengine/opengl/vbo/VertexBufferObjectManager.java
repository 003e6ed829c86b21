/* Stand-in for the AndEngine engine: would hold the vertex buffers; nothing is drawn, so it holds none. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
