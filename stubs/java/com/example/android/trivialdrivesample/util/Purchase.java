/* Stand-in for the in-app billing helper: a purchase of one SKU. */
package com.example.android.trivialdrivesample.util;

public class Purchase {

	final String mSku;

	/**
	 * Takes only the SKU; the sample's Purchase parses it from the purchase JSON.
	 */
	public Purchase(String sku) {
		mSku = sku;
	}

	public String getSku() {
		return mSku;
	}
}
