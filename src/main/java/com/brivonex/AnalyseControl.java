/*
 * Sends named game events, bare or with a text or number label, to Umeng's game analytics, using
 * the Activity that init stores as the context. init must run before any sendEvent, or every call
 * passes a null context.
 */
package com.brivonex;

import android.app.Activity;

import com.umeng.analytics.game.UMGameAgent;

public class AnalyseControl {

	public static final String INIT_IAB_RESULT = "init_iab_result";
	public static final String BEGIN_IAB_PURCHASE = "begin_iab_purchase";
	public static final String IAB_PURCHASE_RESULT = "iab_purchase_result";
	public static final String IAB_CONSUME_RESULT = "iab_consume_result";
	public static final String IAB_SUCCESS_ADD_GOLD = "iab_success_add_gold";
	static Activity mActivity;

	public static void init(Activity app) {
		mActivity = app;
	}

	public static void sendEvent(String event) {
		UMGameAgent.onEvent(mActivity, event);
	}

	public static void sendEvent(String event, String value) {
		UMGameAgent.onEvent(mActivity, event, value);
	}

	/**
	 * Sent as decimal text, so 300 becomes the label "300".
	 */
	public static void sendEvent(String event, int value) {
		sendEvent(event, String.valueOf(value));
	}
}
