/*
 * The game's activity, which ties the ad, analytics, billing and Facebook helpers to Android's
 * lifecycle. Each helper is set up after the engine's onCreate has run, and resume, pause,
 * destroy, saved state and activity results are passed on to the helpers that take them.
 */
package org.cocos2dx.cpp;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.brivonex.AdControl;
import com.brivonex.AnalyseControl;
import com.brivonex.BillingControl;
import com.brivonex.FacebookControl;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set up first, since every sendEvent uses the activity stored here.
		AnalyseControl.init(this);
		AdControl.init(this);
		BillingControl.init(this);
		FacebookControl.init(this, savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AdControl.onResume();
		FacebookControl.onResume();
	}

	@Override
	protected void onPause() {
		AdControl.onPause();
		FacebookControl.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		AdControl.onDestroy();
		BillingControl.onDestroy();
		FacebookControl.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		FacebookControl.onSaveInstanceState(outState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result that billing claims ends here; any other, such as a share's, goes to the base
		// class and then to Facebook.
		if (!BillingControl.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
			FacebookControl.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Can be called from any thread, as the dialog is built and shown on the UI thread; its OK
	 * button only closes it.
	 */
	public void showMessage(final String title, final String message) {
		runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(AppActivity.this)
						.setTitle(title)
						.setMessage(message)
						.setPositiveButton("OK", null)
						.show();
			}
		});
	}
}
