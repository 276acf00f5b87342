/* Stand-in for the in-app billing helper: a response code and its message. */
package com.example.android.trivialdrivesample.util;

public class IabResult {

	final int mResponse;
	final String mMessage;

	public IabResult(int response, String message) {
		mResponse = response;
		// Keeps the message as given; the sample's IabResult appends the response's description to
		// it.
		mMessage = message;
	}

	public String getMessage() {
		return mMessage;
	}

	public boolean isSuccess() {
		return mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	public String toString() {
		return "IabResult: " + mMessage + " (response: " + mResponse + ")";
	}
}
