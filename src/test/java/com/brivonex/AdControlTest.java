/*
 * Robolectric tests that drive AdControl against the logging ad stubs and check the banner's state
 * and the counts of logged calls.
 */
package com.brivonex;

import static com.brivonex.AppActivityTest.count;
import static org.junit.Assert.*;

import android.view.View;

import com.google.android.gms.ads.AdView;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdControlTest {

	@Test
	public void hideAndShowBanner() {
		AdView banner = AppActivityTest.banner(Robolectric.buildActivity(AppActivity.class).setup().get());
		AdControl.hideAd();
		assertFalse(banner.isEnabled());
		assertEquals(View.INVISIBLE, banner.getVisibility());
		AdControl.showAd();
		assertTrue(banner.isEnabled());
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void interstitialShowsWhenLoadedElseLoads() {
		Robolectric.buildActivity(AppActivity.class).setup();
		AdControl.loadInterstitialJni();
		AdControl.showInterstitial();
		AdControl.loadInterstitialJni();
		AdControl.showInterstitial();
		AdControl.showInterstitial();
		// The stub shows an ad at most once per load, so two shows need two loads; the count of
		// three includes the load made at launch.
		assertEquals(2, count("InterstitialAd", "show"));
		assertEquals(3, count("InterstitialAd", "loadAd"));
	}

	@Test
	public void md5IsLowerCaseHex() {
		// "abc" is a standard MD5 test vector, so the expected digest checks both the hex form and
		// its lower case.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", AdControl.md5("abc"));
	}
}
