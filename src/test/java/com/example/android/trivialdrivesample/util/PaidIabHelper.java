/*
 * Owning a SKU puts a Purchase in the inherited inventory. A purchase flow owns the SKU and at
 * once reports success with that purchase. Consume either reports code 8 and leaves the inventory
 * as it is, or falls through to the stub, which removes the purchase.
 */
package com.example.android.trivialdrivesample.util;

import android.app.Activity;
import android.content.Context;

/* Test only: a billing helper whose purchases are paid, and whose consume fails when told to. */
public class PaidIabHelper extends IabHelper {

	public boolean failConsume;

	public PaidIabHelper(Context ctx) {
		super(ctx, "test");
	}

	public void own(String sku) {
		mInventory.mPurchaseMap.put(sku, new Purchase(sku));
	}

	@Override
	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
		own(sku);
		listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), mInventory.getPurchase(sku));
	}

	@Override
	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		if (failConsume) {
			listener.onConsumeFinished(purchase, new IabResult(8, "Item not owned"));
		} else {
			super.consumeAsync(purchase, listener);
		}
	}
}
