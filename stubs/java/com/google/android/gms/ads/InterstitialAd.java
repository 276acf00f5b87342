/* Stand-in for Google's ads SDK: with no ad server here, an ad is loaded at once and shown once. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {

	static final String TAG = "InterstitialAd";
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		Log.d(TAG, "setAdUnitId " + adUnitId);
	}

	public void loadAd(AdRequest adRequest) {
		loaded = true;
		Log.d(TAG, "loadAd");
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			loaded = false;
			Log.d(TAG, "show");
		}
	}
}
