/* Stand-in for the AndEngine engine: whether the engine makes its sound and music managers. */
package org.andengine.engine.options;

public class AudioOptions {
	private boolean mNeedsSound, mNeedsMusic;

	public boolean needsSound() { return mNeedsSound; }
	public AudioOptions setNeedsSound(final boolean pNeedsSound) { mNeedsSound = pNeedsSound; return this; }
	public boolean needsMusic() { return mNeedsMusic; }
	public AudioOptions setNeedsMusic(final boolean pNeedsMusic) { mNeedsMusic = pNeedsMusic; return this; }
}
