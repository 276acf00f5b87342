/* Stand-in for Google's ads SDK, which is not served here and whose ad service is not rebuilt: a plain view that logs each call. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	static final String TAG = "AdView";

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		Log.d(TAG, "setAdSize");
	}

	public void setAdUnitId(String adUnitId) {
		Log.d(TAG, "setAdUnitId " + adUnitId);
	}

	public void loadAd(AdRequest adRequest) {
		Log.d(TAG, "loadAd");
	}

	public void pause() {
		Log.d(TAG, "pause");
	}

	public void resume() {
		Log.d(TAG, "resume");
	}

	public void destroy() {
		Log.d(TAG, "destroy");
	}
}
