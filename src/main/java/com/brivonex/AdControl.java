/*
 * Manages a bottom banner and an interstitial ad for one Activity through static state. init must
 * run first: it stores the activity, measures the display, adds a smart banner over the content
 * and starts its load, then creates and loads the interstitial. The show, hide and interstitial
 * methods hop onto the UI thread, so they can be called from other threads such as native game
 * code. onPause, onResume and onDestroy forward activity lifecycle events to the banner, and md5
 * is a standalone hex-digest helper.
 */
package com.brivonex;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@SuppressLint("NewApi")
public class AdControl{
	
	private static String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
	private static String AD_UNIT_ID_INTERSTITIAL = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	static final String TAG = "MA_AdControl";
	/**
	 * Shared by every method and null until init runs; pause and resume skip their call while it
	 * is null.
	 */
	private static AdView adView;
	private static InterstitialAd _interstitialAd;
	static Activity mActivity;
	public static void init(Activity app) {
		mActivity = app;
		// The width sizes the layout params and the height positions the banner; on the reflective
		// path either can be a negative code.
		int width = AdControl.getDisplaySize(
				mActivity.getWindowManager().getDefaultDisplay()).x;
		int height = AdControl.getDisplaySize(
				mActivity.getWindowManager().getDefaultDisplay()).y;
		
		
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adView = new AdView(mActivity);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		AdRequest adRequest = new AdRequest.Builder().build();
		
		// Place the banner at the bottom of the screen
		try{
			// The banner's top is the screen height minus the smart-banner height, e.g. 1280 - 100
			// = 1180 px; any Exception is swallowed, leaving the ALIGN_PARENT_BOTTOM rule to place
			// it.
			adView.setY(height - AdSize.SMART_BANNER.getHeightInPixels(mActivity));
		}catch(Exception e){
	    
		}
		
		adView.loadAd(adRequest);
		
		adView.setBackgroundColor(Color.BLACK);
        adView.setBackgroundColor(Color.TRANSPARENT);
		// addContentView layers the banner over the existing content instead of replacing it.
		mActivity.addContentView(adView, adParams);
		createInterstitial();
	}
	
	private static Point getDisplaySize(final Display display) { 
		// Takes the getSize path on API 11 and above, otherwise the reflective path.
		return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) ? getDisplaySizeGE11(display) : getDisplaySizeLT11(display); 
	} 
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2) 
	private static Point getDisplaySizeGE11(final Display display) { 
		final Point point = new Point(0, 0); 
		display.getSize(point); 
		return point; 
	} 
	
	// Older devices: call getWidth/getHeight reflectively; negative points mark the failure kind
	private static Point getDisplaySizeLT11(final Display display) { 
		try { 
			final Method getWidth = Display.class.getMethod("getWidth"); 
			final Method getHeight = Display.class.getMethod("getHeight"); 
			return new Point((Integer) getWidth.invoke(display), (Integer) getHeight.invoke(display)); 
		} catch (final NoSuchMethodException e) { 
			
			return new Point(-1, -1); 
		} catch (final IllegalArgumentException e) { 
			
			return new Point(-2, -2); 
		} catch (final IllegalAccessException e) { 
			
			return new Point(-3, -3); 
		} catch (final InvocationTargetException e) { 
			
			return new Point(-4, -4); 
		} 
	} 
	
	/**
	 * Returns the 32-character lowercase hex MD5 of the bytes of s in the platform default
	 * charset, or an empty string if MD5 is unavailable.
	 */
	public static final String md5(final String s) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(s.getBytes());
			byte messageDigest[] = digest.digest();

			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < messageDigest.length; i++) {
				// Masking with 0xFF maps the signed byte to 0..255, e.g. byte -1 gives "ff", and
				// byte 10 gives "a", which the loop pads to "0a".
				String h = Integer.toHexString(0xFF & messageDigest[i]);
				while (h.length() < 2)
					h = "0" + h;
				hexString.append(h);
			}
			return hexString.toString();

		} catch (NoSuchAlgorithmException e) {
		}
		return "";
	}

	public static void onDestroy() {
		adView.destroy();
	}
	
	public static void onResume() {
		if(adView != null) {
			adView.resume();
		}	
	}
	
	public static void onPause() {
		if(adView != null) {
			adView.pause();
		}	
	}
	
	public static void createInterstitial(){
		_interstitialAd = new InterstitialAd(mActivity);
		_interstitialAd.setAdUnitId(AD_UNIT_ID_INTERSTITIAL);
		loadInterstitial();
	}
	/**
	 * Each call builds a fresh request; it runs both at creation and whenever a show attempt finds
	 * no ad ready.
	 */
	public static void loadInterstitial(){
		AdRequest adRequest = new AdRequest.Builder().build();
		_interstitialAd.loadAd(adRequest);
	}
	
	public static void showAd(){
		mActivity.runOnUiThread(new Runnable() {
            public void run() {
            	// The banner is treated as hidden only when it is both disabled and INVISIBLE, the
            	// state that hideAd leaves it in.
            	if (!adView.isEnabled()&&adView.getVisibility() == View.INVISIBLE) {
                    adView.setVisibility(View.VISIBLE);
                }
            	adView.setEnabled(true);
                adView.setVisibility(View.VISIBLE);
            }
        });
	}
	
	public static void showInterstitial(){
		Log.d("Interstitial","##############showInterstitial");
		mActivity.runOnUiThread(new Runnable() {
            public void run() {
            	// When no ad is ready, nothing is shown and a new load starts, so a later call can
            	// succeed.
            	if (_interstitialAd.isLoaded()) {
            		Log.d("Interstitial","##############_interstitialAd.show()");
                	_interstitialAd.show();
                } else {
                	Log.d("Interstitial","##############mActivity.loadInterstitial()");
                	loadInterstitial();
                }
            }
        });
	}
	public static void loadInterstitialJni(){
		Log.d("Interstitial","##############loadInterstitial");
		mActivity.runOnUiThread(new Runnable() {
            public void run() {
            	// Skips loading when an ad is already loaded, so repeated calls start no redundant
            	// request.
            	if (!_interstitialAd.isLoaded()) {
            		Log.d("Interstitial","##############mActivity.loadInterstitial()");
                	loadInterstitial();
                }
            }
        });
	}
	
	public static void hideAd() {
		mActivity.runOnUiThread(new Runnable() {
            public void run() {
            	// INVISIBLE, unlike GONE, keeps the banner's layout space.
            	if (adView.isEnabled()) {
                    adView.setEnabled(false);
                }
            	if (adView.getVisibility() != View.INVISIBLE) {
                    adView.setVisibility(View.INVISIBLE);
                }
            }
        });
	}
}
