/* Stand-in for the AndEngine engine: the music made for the engine. Plays nothing. */
package org.andengine.audio.music;

import java.util.ArrayList;

public class MusicManager {
	private final ArrayList<Music> mMusics = new ArrayList<Music>();

	public void add(final Music pMusic) { mMusics.add(pMusic); }
}
