/* Stand-in for the app events of Facebook's SDK 3.x: it logs the app's activation, with no network. */
package com.facebook;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {

	static final String TAG = "AppEventsLogger";

	public static void activateApp(Context context) {
		Log.d(TAG, "activateApp " + context.getPackageName());
	}

	public static void deactivateApp(Context context) {
		Log.d(TAG, "deactivateApp " + context.getPackageName());
	}
}
