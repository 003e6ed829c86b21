/* Stand-in for the AndEngine engine: logs errors to Android's log. */
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
	private static final String TAG = "AndEngine";

	public static void e(final Throwable pThrowable) {
		Log.e(TAG, String.valueOf(pThrowable.getMessage()), pThrowable);
	}
}
