/* Stand-in for the in-app billing helper: the SKU details and the purchases it holds. */
package com.example.android.trivialdrivesample.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {

	/**
	 * Maps SKUs to plain strings; the sample's Inventory holds SkuDetails.
	 */
	final Map<String, String> mSkuMap = new HashMap<String, String>();
	final Map<String, Purchase> mPurchaseMap = new HashMap<String, Purchase>();

	public boolean hasDetails(String sku) {
		return mSkuMap.containsKey(sku);
	}

	public boolean hasPurchase(String sku) {
		return mPurchaseMap.containsKey(sku);
	}

	public Purchase getPurchase(String sku) {
		return mPurchaseMap.get(sku);
	}

	public String toString() {
		return "Inventory: details " + mSkuMap.keySet() + ", purchases " + mPurchaseMap.keySet();
	}
}
