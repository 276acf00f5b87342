/*
 * Sells five consumable gold packs through IabHelper and reports each outcome to native code
 * through reponseBuyResult. init starts setup asynchronously; on success it sets IAB_OK and
 * queries the inventory, and every purchase still owned is consumed. buyProp posts the product key
 * to iapHandler, which either launches the purchase flow or, if setup never succeeded, reports
 * failure at once. A successful purchase is consumed, and a successful consume records revenue and
 * gold with analytics before reporting success. The activity must forward its results to
 * handleActivityResult for the purchase flow to finish.
 */
package com.brivonex;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.example.android.trivialdrivesample.util.IabHelper;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Inventory;
import com.example.android.trivialdrivesample.util.Purchase;
import com.umeng.analytics.game.UMGameAgent;

import org.cocos2dx.cpp.AppActivity;

public class BillingControl {

	static final String TAG = "MA_BillingControl";
	static Activity mActivity;
	static IabHelper mHelper;
	/**
	 * Set only by a successful setup callback; until then every purchase request reports failure
	 * immediately.
	 */
	static boolean IAB_OK = false;
	/**
	 * Kept so that a purchase attempted before setup succeeds can log the setup failure message.
	 */
	static String  mInitResultMessage = "";
	
	/**
	 * The index order must match the gold amounts chosen in the consume listener.
	 */
	static String[] skus = new String[]{"gold1","gold2","gold3","gold4","gold5"};    
	
	public static void init(Activity app){
		mActivity = app;
		String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
		mHelper = new IabHelper(mActivity, base64EncodedPublicKey);
		mHelper.enableDebugLogging(false);	
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() 
		{
          public void onIabSetupFinished(IabResult result) 
            {

              mInitResultMessage = result.getMessage();
              AnalyseControl.sendEvent(AnalyseControl.INIT_IAB_RESULT, result.getMessage());
              if (!result.isSuccess()) {
				
			    Log.d(TAG, "Problem setting up In-app Billing: " + result);

	          }
				else
				{
					Log.d(TAG, "Problem setting up In-app Billing: " + result);
					IAB_OK = true;
					// Finds purchases that are still owned so they can be consumed and credited.
					mHelper.queryInventoryAsync(mQueryFinishedListener);		
				}
			}
		});
	}
	
	public static void queryInventory()
	{
		mHelper.queryInventoryAsync(mQueryFinishedListener);
	}
	
	static IabHelper.QueryInventoryFinishedListener mQueryFinishedListener = new IabHelper.QueryInventoryFinishedListener() 
	{
	    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {        
	        if (result.isFailure()) {
	            Log.d(TAG, "Failed to query inventory: " + result);
	            return;
	        }else{
	        	 Log.d(TAG, "##########query inventory success:inventory =  " + inventory.toString());
	        	 // Each owned sku goes through the same consume listener as a fresh purchase, so
	        	 // it is credited and reported to native code.
	        	 for(int i=0;i<skus.length;i++){
		        	 if(inventory.hasDetails(skus[i])){
		        		 Log.d(TAG, "##########hasDetails key =" + skus[i]);
		        	 }
		        	 if (inventory.hasPurchase(skus[i])) {
		            	 Log.d(TAG, "##########hasPurchase key =" + skus[i]);
		        		 // consume the owned item so it can be bought again
		            	 mHelper.consumeAsync(inventory.getPurchase(skus[i]), mConsumeFinishedListener);
		        		 try {
		     				Thread.sleep(2000);
		     			} catch (InterruptedException e) {
		     				e.printStackTrace();
		     			}
		            }
	        	 }
	        }
	    }
	};  
	
	
	public static void buyProp(String prop_key)
	{
		// The key goes to iapHandler, whose handleMessage runs on the Looper thread it was bound
		// to when the class was initialised.
		Message msg = new Message();
		msg.obj = prop_key;
		iapHandler.sendMessage(msg);
	}
	
	static IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener(){      
	        public void onIabPurchaseFinished(IabResult result, Purchase purchase) 
	        {   
	        	
	        	AnalyseControl.sendEvent(AnalyseControl.IAB_PURCHASE_RESULT, result.getMessage());
	        	if (result.isFailure()) {
	                Log.d(TAG, "Error purchasing: " + result+" purchase="+purchase);
	                ((AppActivity)mActivity).showMessage("Purchase","Google Play purchase failed!");
	            }
	            else
	            {
	            	Log.d(TAG, "##########Iab Purchase Success: key =" + purchase.getSku());
	            	// Consuming makes the item buyable again; gold is credited only once the
	            	// consume succeeds.
	            	mHelper.consumeAsync(purchase, mConsumeFinishedListener);
	            }
	        }        
	    };  
	    
	    static IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() 
	    {               
	        public void onConsumeFinished(Purchase purchase, IabResult result) {                 
	            
	            AnalyseControl.sendEvent(AnalyseControl.IAB_CONSUME_RESULT, result.getMessage());
	            if (result.isSuccess()) {
	                Log.d(TAG, "##########Iab Consume Success: key =" + purchase.getSku());
	                // Maps the sku to a price and a gold amount, e.g. gold2 records 3.99 paid for
	                // 100 gold; an unknown sku leaves gold at 0 and records no payment but still
	                // reports success.
	                int gold = 0;
	                	if(skus[0].equals(purchase.getSku()))
	                	{
	                		UMGameAgent.pay(0.99, 25,2);
	                		gold = 25;
	                	}
	                	else if(skus[1].equals(purchase.getSku()))
	                	{
	                		UMGameAgent.pay(3.99, 100,2);
	                		gold = 100;
	                	}
	                	else if(skus[2].equals(purchase.getSku()))
	                	{
	                		UMGameAgent.pay(9.99, 300,2);
	                		gold = 300;
	                	}
	                	else if(skus[3].equals(purchase.getSku()))
	                	{
	                		UMGameAgent.pay(17.99, 600,2);
	                		gold = 600;
	                	}
	                	else if(skus[4].equals(purchase.getSku()))
	                	{
	                		UMGameAgent.pay(29.99, 1500,2);
	                		gold = 1500;
	                	}
	                	AnalyseControl.sendEvent(AnalyseControl.IAB_SUCCESS_ADD_GOLD, gold);
	                	reponseBuyResult(purchase.getSku(), true);
	            } 
	            else {
	                Log.d(TAG, "Error Consuming: " + result);  
	                // The item stays owned until a later inventory query finds it and consumes it
	                // again.
	                reponseBuyResult(purchase.getSku(), false);
	            }
	        }
	        };
	        
	        static Handler iapHandler = new Handler() {
	    		public void handleMessage(Message msg) {
	    			String  keyString = msg.obj.toString().trim();
	    			// A blank key is dropped with no reply to native code.
	    			if(!TextUtils.isEmpty(keyString))
	    			{
	    				if(IAB_OK)
	    				{
	    					Log.d(TAG,"mHelper ="+mHelper + keyString);
	    					try {
	    						AnalyseControl.sendEvent(AnalyseControl.BEGIN_IAB_PURCHASE, keyString);
	    						// 10001 is the request code that IabHelper matches when the result
	    						// comes back through handleActivityResult.
	    						mHelper.launchPurchaseFlow(mActivity, keyString, 10001,mPurchaseFinishedListener);
	    					} catch (Exception e) {
	    						e.printStackTrace();
							}
	    				}else{
	    					AnalyseControl.sendEvent(AnalyseControl.BEGIN_IAB_PURCHASE, mInitResultMessage);
	    					Log.d(TAG,"iap_is_ok is not ok ");
	    					reponseBuyResult(keyString, false);
	    					
	    				}
	    			}
	    		}
	    	};
	    	
        public static void onDestroy()
    	{
    		// Nulling mHelper after dispose stops a second onDestroy from disposing it again.
    		if (mHelper != null) mHelper.dispose();
    		mHelper = null;
    	}
        
        public static boolean handleActivityResult(int requestCode,int resultCode, Intent data){
        	return mHelper.handleActivityResult(requestCode,resultCode, data);
        }
    	
    	/**
    	 * Implemented in native code; the key is the sku, and success is true only after a
    	 * successful consume.
    	 */
    	public native static void reponseBuyResult(String key,boolean success);
}
