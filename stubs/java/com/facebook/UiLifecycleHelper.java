/* Stand-in for the lifecycle helper of Facebook's SDK 3.x, a sign-in and share service that is not had here:
   it keeps the pending share call, across a re-creation too, and hands the share screen's result to the callback. */
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

public class UiLifecycleHelper {

	static final String PENDING_CALL_KEY = "com.facebook.UiLifecycleHelper.pendingCall";
	private FacebookDialog.PendingCall pendingCall;

	// statusCallback: the session callback, which FacebookControl leaves null
	public UiLifecycleHelper(Activity activity, Object statusCallback) {
	}

	public void onCreate(Bundle savedInstanceState) {
		if (savedInstanceState != null && savedInstanceState.containsKey(PENDING_CALL_KEY)) {
			// Restores only the request code; the SDK saves the whole pending call.
			pendingCall = new FacebookDialog.PendingCall(savedInstanceState.getInt(PENDING_CALL_KEY));
		}
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	public void onSaveInstanceState(Bundle outState) {
		if (pendingCall != null) {
			outState.putInt(PENDING_CALL_KEY, pendingCall.getRequestCode());
		}
	}

	public void trackPendingDialogCall(FacebookDialog.PendingCall pendingCall) {
		this.pendingCall = pendingCall;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data, FacebookDialog.Callback callback) {
		// Matches by request code alone; the SDK also checks the returned call ID.
		if (pendingCall == null || requestCode != pendingCall.getRequestCode()) {
			return;
		}
		FacebookDialog.PendingCall call = pendingCall;
		pendingCall = null;
		Bundle extras = data == null ? null : data.getExtras();
		if (resultCode == Activity.RESULT_OK) {
			callback.onComplete(call, extras);
		} else {
			callback.onError(call, new Exception("Share did not complete, result " + resultCode), extras);
		}
	}
}
