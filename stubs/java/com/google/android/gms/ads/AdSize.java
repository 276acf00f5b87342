/* Stand-in for Google's ads SDK: the smart banner's size, from the screen's height in dp. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize {

	public static final AdSize SMART_BANNER = new AdSize();

	public int getHeightInPixels(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		float screenDp = metrics.heightPixels / metrics.density;
		int bannerDp = screenDp <= 400 ? 32 : screenDp <= 720 ? 50 : 90;
		return Math.round(bannerDp * metrics.density);
	}
}
