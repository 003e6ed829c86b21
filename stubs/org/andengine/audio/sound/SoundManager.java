/* Stand-in for the AndEngine engine: the sounds made for the engine. Plays nothing. */
package org.andengine.audio.sound;

import java.util.ArrayList;
import java.util.List;

public class SoundManager {
	private final ArrayList<Sound> mSounds = new ArrayList<Sound>();

	public void add(final Sound pSound) { mSounds.add(pSound); }
	public boolean remove(final Sound pSound) { return mSounds.remove(pSound); }
	public List<Sound> getSounds() { return mSounds; }
}
