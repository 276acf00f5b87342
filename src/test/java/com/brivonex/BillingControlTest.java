/*
 * Tests of BillingControl's purchase flow. By default the stub helper refuses payment, and a
 * PaidIabHelper put in mHelper after launch makes purchases succeed or their consume fail; results
 * are read from the analytics and game log lines.
 */
package com.brivonex;

import static com.brivonex.AppActivityTest.count;
import static com.brivonex.AppActivityTest.logged;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.example.android.trivialdrivesample.util.PaidIabHelper;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BillingControlTest {

	AppActivity activity;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	static void buy(String key) {
		BillingControl.buyProp(key);
		// Runs whatever was posted to the main looper, such as the failure dialog, before the
		// asserts look.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void unpaidPurchaseFailsWithMessage() {
		buy("gold1");
		assertTrue(logged("UMGameAgent", "onEvent begin_iab_purchase gold1"));
		assertTrue(logged("UMGameAgent", "onEvent iab_purchase_result Billing unavailable: unpaid"));
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Purchase", dialog.getTitle());
		assertEquals("Google Play purchase failed!", dialog.getMessage());
		// Nothing was sent to the game, as an empty prefix matches any cocos2dcpp line.
		assertEquals(0, count("cocos2dcpp", ""));
		// Billing claims request code 10001 and passes on 0xface, the code the share dialog stub
		// starts its screen with.
		assertTrue(BillingControl.handleActivityResult(10001, Activity.RESULT_CANCELED, null));
		assertFalse(BillingControl.handleActivityResult(0xface, Activity.RESULT_OK, null));
	}

	@Test
	public void paidPurchaseCreditsGoldForEachSku() {
		BillingControl.mHelper = new PaidIabHelper(activity);
		// Price and gold for each SKU as the pay event logs them with source 2; gold3, for
		// example, logs "pay 9.99 300.0 2" and adds 300 gold.
		String[] pays = {"0.99 25.0", "3.99 100.0", "9.99 300.0", "17.99 600.0", "29.99 1500.0"};
		int[] gold = {25, 100, 300, 600, 1500};
		for (int i = 0; i < 5; i++) {
			String sku = "gold" + (i + 1);
			buy(sku);
			assertTrue(logged("UMGameAgent", "onEvent iab_consume_result Successful consume of sku " + sku));
			assertTrue(logged("UMGameAgent", "pay " + pays[i] + " 2"));
			assertTrue(logged("UMGameAgent", "onEvent iab_success_add_gold " + gold[i]));
			assertTrue(logged("cocos2dcpp", "reponseBuyResult " + sku + " true"));
		}
	}

	@Test
	public void failedConsumeTellsGameFalse() {
		PaidIabHelper helper = new PaidIabHelper(activity);
		helper.failConsume = true;
		BillingControl.mHelper = helper;
		buy("gold3");
		assertTrue(logged("UMGameAgent", "onEvent iab_consume_result Item not owned"));
		assertTrue(logged("cocos2dcpp", "reponseBuyResult gold3 false"));
		assertEquals(0, count("UMGameAgent", "pay"));
	}

	@Test
	public void blankKeyDoesNothingAndUnsetBillingRefuses() {
		// A key of only spaces is ignored before any event is sent.
		buy("  ");
		assertEquals(0, count("UMGameAgent", "onEvent begin"));
		BillingControl.IAB_OK = false;
		buy("gold2");
		// With IAB_OK false, the begin event carries the setup message rather than the key, and
		// the game is told false.
		assertTrue(logged("UMGameAgent", "onEvent begin_iab_purchase Setup successful."));
		assertTrue(logged("cocos2dcpp", "reponseBuyResult gold2 false"));
	}

	@Test
	public void queryInventoryConsumesOwnedPurchases() {
		PaidIabHelper helper = new PaidIabHelper(activity);
		helper.own("gold2");
		BillingControl.mHelper = helper;
		BillingControl.queryInventory();
		assertTrue(logged("cocos2dcpp", "reponseBuyResult gold2 true"));
		// The first consume took gold2 out of the inventory, so a second query finds nothing and
		// the game is not credited twice.
		BillingControl.queryInventory();
		assertEquals(1, count("cocos2dcpp", "reponseBuyResult gold2 true"));
	}
}
