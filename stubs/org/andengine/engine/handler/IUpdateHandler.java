/* Stand-in for the AndEngine engine: runs once a frame while registered. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
	void reset();
}
