/* Stand-in for the AndEngine engine: a music track's state only (playing, looping); it makes no sound. */
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying, mLooping;

	public boolean isPlaying() { return mPlaying; }
	public void setLooping(final boolean pLooping) { mLooping = pLooping; }
	public void play() { mPlaying = true; }
	public void pause() { mPlaying = false; }
	public void stop() { mPlaying = false; }
}
