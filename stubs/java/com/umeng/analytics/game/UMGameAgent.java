/* Stand-in for Umeng's game analytics SDK, which is not served here: it logs each event and payment instead of sending it. */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent {

	static final String TAG = "UMGameAgent";

	public static void onEvent(Context context, String eventId) {
		Log.d(TAG, "onEvent " + eventId);
	}

	public static void onEvent(Context context, String eventId, String label) {
		Log.d(TAG, "onEvent " + eventId + " " + label);
	}

	public static void pay(double money, double coin, int source) {
		Log.d(TAG, "pay " + money + " " + coin + " " + source);
	}
}
