/*
 * Launch and lifecycle tests for AppActivity, read through the log lines the stubs write, plus the
 * log-counting and banner-lookup helpers that the other tests import.
 */
package com.brivonex;

import static org.junit.Assert.*;

import android.graphics.Point;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	static long count(String tag, String msgStart) {
		// Counts captured lines of the tag whose message starts with msgStart; an empty prefix
		// counts every line of the tag, which the billing tests use to show that none were
		// written.
		return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.startsWith(msgStart)).count();
	}

	static boolean logged(String tag, String msgStart) {
		return count(tag, msgStart) > 0;
	}

	static AdView banner(AppActivity activity) {
		// Takes the first child of the content view as the banner; the cast throws if some other
		// view was added first.
		return (AdView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void launchPlacesBannerSetsUpBillingAndFacebook() {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		Point display = new Point();
		activity.getWindowManager().getDefaultDisplay().getSize(display);
		AdView banner = banner(activity);
		assertEquals(display.x, banner.getLayoutParams().width);
		// The banner sits on the bottom edge: for an 800-pixel-tall screen at density 1 the stub
		// gives 90 dp, so y is 710.
		assertEquals(display.y - AdSize.SMART_BANNER.getHeightInPixels(activity), banner.getY(), 0);
		assertTrue(logged("AdView", "loadAd"));
		assertTrue(logged("InterstitialAd", "loadAd"));
		assertTrue(logged("UMGameAgent", "onEvent init_iab_result Setup successful."));
		assertTrue(BillingControl.IAB_OK);
		assertNotNull(FacebookControl.uiHelper);
	}

	@Test
	public void lifecycleReachesControls() {
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		assertTrue(logged("AdView", "resume"));
		assertTrue(logged("AppEventsLogger", "activateApp com.ma.farmcandy"));
		controller.pause();
		assertTrue(logged("AdView", "pause"));
		assertTrue(logged("AppEventsLogger", "deactivateApp com.ma.farmcandy"));
		controller.stop().destroy();
		assertTrue(logged("AdView", "destroy"));
		assertTrue(logged("IabHelper", "dispose"));
		// Destroy disposes the billing helper and also clears the static field.
		assertNull(BillingControl.mHelper);
	}
}
