/* Stand-in for the AndEngine engine: a sound effect's state only; it counts its plays and makes no sound. */
package org.andengine.audio.sound;

public class Sound {
	private final String mAssetPath;
	private int mPlayCount;

	public Sound(final String pAssetPath) {
		mAssetPath = pAssetPath;
	}

	public String getAssetPath() { return mAssetPath; }
	public int getPlayCount() { return mPlayCount; }
	public boolean isLoaded() { return true; }
	public void play() { mPlayCount++; }
	public void stop() { }
}
