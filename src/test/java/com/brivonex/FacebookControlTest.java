/*
 * Tests of sharing to Facebook through the dialog stubs. A fake Facebook app decides whether
 * sharing is possible, and the share screen's result is fed back to check the bonus and the
 * analytics events.
 */
package com.brivonex;

import static com.brivonex.AppActivityTest.logged;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FacebookControlTest {

	static ActivityController<AppActivity> launchWithFacebook() {
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
		PackageInfo facebook = new PackageInfo();
		facebook.packageName = "com.facebook.katana";
		// Installed before setup, so the check made at launch finds the app.
		shadowOf(controller.get().getPackageManager()).installPackage(facebook);
		return controller.setup();
	}

	@Test
	public void sharedGameEarnsBonus() {
		ActivityController<AppActivity> controller = launchWithFacebook();
		assertTrue(FacebookControl.canPresentShareDialog);
		FacebookControl.shareGameToFaceBook(5);
		ShadowActivity.IntentForResult share = shadowOf(controller.get()).getNextStartedActivityForResult();
		assertEquals("com.facebook.katana", share.intent.getPackage());
		assertEquals("Farm Candy", share.intent.getStringExtra("name"));
		assertEquals("This game is awesome! Come and play with us!!!", share.intent.getStringExtra("description"));
		assertEquals("https://play.google.com/store/apps/details?id=com.ma.farmcandy", share.intent.getStringExtra("link"));
		// A RESULT_OK from the share screen reaches the callback as completion, which sends the
		// game shareBonus with the amount given to the share call.
		shadowOf(controller.get()).receiveResult(share.intent, Activity.RESULT_OK, new Intent());
		assertTrue(logged("cocos2dcpp", "shareBonus 5"));
		assertTrue(logged("UMGameAgent", "onEvent facebook_share_success"));
	}

	@Test
	public void failedScoreShareSurvivesRecreation() {
		ActivityController<AppActivity> controller = launchWithFacebook();
		FacebookControl.shareScoreToFaceBook(1200, 3);
		ShadowActivity.IntentForResult share = shadowOf(controller.get()).getNextStartedActivityForResult();
		// The description is built from score and level, so 1200 and 3 give this text.
		assertEquals("I have got score 1200 in Level 3", share.intent.getStringExtra("description"));
		// Re-creation saves the pending share's request code and restores it, so the result below
		// still matches.
		controller.recreate();
		// A cancelled result reaches the callback as an error: a failure event is sent and no
		// bonus is paid.
		shadowOf(controller.get()).callOnActivityResult(share.requestCode, Activity.RESULT_CANCELED, null);
		assertTrue(logged("UMGameAgent", "onEvent facebook_share_failed"));
		assertFalse(logged("cocos2dcpp", "shareBonus"));
	}

	@Test
	public void withoutFacebookAppAsksToInstall() {
		Robolectric.buildActivity(AppActivity.class).setup();
		assertFalse(FacebookControl.canPresentShareDialog);
		FacebookControl.shareGameToFaceBook(5);
		// Without the app, the user gets this toast instead.
		assertEquals("Please install facebook app.", ShadowToast.getTextOfLatestToast());
	}
}
