/*
 * Shares the game link or a score through the Facebook share dialog and pays a bonus to native
 * code when a share completes. init must run during activity creation to set up UiLifecycleHelper
 * and to record whether the dialog can be shown. The activity must forward its lifecycle calls,
 * saved state and activity results here, because the result callback is what calls shareBonus. The
 * share methods store their arguments in static fields, then build and present the dialog on the
 * UI thread.
 */
package com.brivonex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.facebook.AppEventsLogger;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.ma.farmcandy.R;

public class FacebookControl {
	static UiLifecycleHelper uiHelper;
	static Activity mActivity;
	final static String TAG="MA_FacebookControl";
	/**
	 * Passed to shareBonus when any tracked share completes. shareScoreToFaceBook leaves it
	 * unchanged, so a score share pays the last game-share amount, or 0 if there was none.
	 */
	static int mShareBonusNum = 0;
	static boolean canPresentShareDialog;
	static boolean canPresentShareDialogWithPhotos;
	/**
	 * Read by createShareDialogBuilderForLink, so they are set before the builder runs on the UI
	 * thread.
	 */
	static int mScore = 0;
	static int mLevel = 0;
	public static void init(Activity activity,Bundle savedInstanceState){
		mActivity = activity;
		// With a null status callback, only share-dialog results are acted on, in
		// onActivityResult.
		uiHelper = new UiLifecycleHelper(mActivity, null);
        uiHelper.onCreate(savedInstanceState);
        

        canPresentShareDialog = FacebookDialog.canPresentShareDialog(mActivity,
                FacebookDialog.ShareDialogFeature.SHARE_DIALOG);
        canPresentShareDialogWithPhotos = FacebookDialog.canPresentShareDialog(mActivity,
                FacebookDialog.ShareDialogFeature.PHOTOS);
	}
	
	public static void onDestroy(){
		uiHelper.onDestroy();
	}
	
	public static void onResume(){
		uiHelper.onResume();
		AppEventsLogger.activateApp(mActivity);
	}
	public static void onPause(){
		uiHelper.onPause();
		AppEventsLogger.deactivateApp(mActivity);
	}
	public static void onActivityResult(int requestCode, int resultCode, Intent data){
		// onComplete grants the bonus; onError only logs and records an analytics event.
		uiHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialog.Callback() {


			@Override
	        public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
	            Log.d(TAG, String.format("################Error: %s", error.toString()));
	            AnalyseControl.sendEvent("facebook_share_failed");
	        }

	        @Override
	        public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
	            Log.d(TAG, "################Success!");
	            shareBonus(mShareBonusNum);
	            AnalyseControl.sendEvent("facebook_share_success");
	        }
		});
	}
	
	public static void shareGameToFaceBook(int num) {
		mShareBonusNum = num;
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				
				try {
					String appName = mActivity.getString(R.string.app_name);
					String URL = "https://play.google.com/store/apps/details?id=" + mActivity.getPackageName();
					FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(mActivity)
				        .setName(appName)
				        .setDescription("This game is awesome! Come and play with us!!!")
				        .setLink(URL)
				        .build();
					// Tracking the pending call lets onActivityResult match the returning result
					// to this dialog.
					uiHelper.trackPendingDialogCall(shareDialog.present());
					
				} catch (Exception e) {
					// Any failure while building or presenting the dialog is reported as the
					// Facebook app not being installed.
					Toast.makeText(mActivity, "Please install facebook app.", Toast.LENGTH_SHORT)
		             		.show();
				}
				
			}
		});
	}
	
	public static void shareScoreToFaceBook(int score,int curLevel) {
		mScore = score;
		mLevel = curLevel;
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				try {
					FacebookDialog shareDialog = createShareDialogBuilderForLink().build();
					uiHelper.trackPendingDialogCall(shareDialog.present());
				} catch (Exception e) {
					Toast.makeText(mActivity, "Please install facebook app.", Toast.LENGTH_SHORT)
		             		.show();
				}
				
			}
		});
	}
	
	private static FacebookDialog.ShareDialogBuilder createShareDialogBuilderForLink() {
		String appName = mActivity.getString(R.string.app_name);
		String URL = "https://play.google.com/store/apps/details?id=" + mActivity.getPackageName();
        return new FacebookDialog.ShareDialogBuilder(mActivity)
                .setName(appName)
                .setDescription("I have got score "+ mScore + " in Level "+mLevel)
                .setLink(URL);
    }
	
	public static void onSaveInstanceState(Bundle outState){
		uiHelper.onSaveInstanceState(outState);
	}
    public native static void shareBonus(int num);
}
