/* Stand-in for the AndEngine engine: sounds from assets under the base path; a missing asset throws IOException. */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		final Sound sound = new Sound(sAssetBasePath + pAssetPath);
		pSoundManager.add(sound);
		return sound;
	}
}
