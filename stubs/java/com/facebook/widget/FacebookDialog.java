/* Stand-in for the share dialog of Facebook's SDK 3.x, a sign-in and share service that is not had here:
   the share screen is the Facebook app's (com.facebook.katana), started for a result. */
package com.facebook.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class FacebookDialog {

	static final String FACEBOOK_PACKAGE = "com.facebook.katana";
	static final int SHARE_REQUEST_CODE = 0xface;
	private final Activity activity;
	private final Intent intent;

	public enum ShareDialogFeature {
		SHARE_DIALOG, PHOTOS
	}

	public interface Callback {
		void onComplete(PendingCall pendingCall, Bundle data);

		void onError(PendingCall pendingCall, Exception error, Bundle data);
	}

	public static class PendingCall {
		private final int requestCode;

		public PendingCall(int requestCode) {
			this.requestCode = requestCode;
		}

		public int getRequestCode() {
			return requestCode;
		}
	}

	FacebookDialog(Activity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	public static boolean canPresentShareDialog(Context context, ShareDialogFeature... features) {
		try {
			// Checks only that the app is installed and ignores the features; the SDK also
			// requires an app version that supports them.
			context.getPackageManager().getPackageInfo(FACEBOOK_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public PendingCall present() {
		activity.startActivityForResult(intent, SHARE_REQUEST_CODE);
		return new PendingCall(SHARE_REQUEST_CODE);
	}

	public static class ShareDialogBuilder {
		private final Activity activity;
		private final Intent intent = new Intent("com.facebook.platform.PLATFORM_ACTIVITY").setPackage(FACEBOOK_PACKAGE);

		public ShareDialogBuilder(Activity activity) {
			this.activity = activity;
		}

		public ShareDialogBuilder setName(String name) {
			intent.putExtra("name", name);
			return this;
		}

		public ShareDialogBuilder setDescription(String description) {
			intent.putExtra("description", description);
			return this;
		}

		public ShareDialogBuilder setLink(String link) {
			intent.putExtra("link", link);
			return this;
		}

		public FacebookDialog build() {
			if (!canPresentShareDialog(activity)) {
				throw new IllegalStateException("The Facebook app is not installed");
			}
			return new FacebookDialog(activity, intent);
		}
	}
}
