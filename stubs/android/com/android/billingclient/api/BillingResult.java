/* Stand-in for com.android.billingclient.api.BillingResult (Google Play Billing Library): a response code and text. */
package com.android.billingclient.api;

public final class BillingResult {
    private final int mResponseCode;
    private final String mDebugMessage;

    /**
     * Package-private here, whereas the library builds results with BillingResult.newBuilder(),
     * which this stub lacks.
     */
    BillingResult(int responseCode, String debugMessage) {
        mResponseCode = responseCode;
        mDebugMessage = debugMessage;
    }

    public int getResponseCode() {
        return mResponseCode;
    }

    public String getDebugMessage() {
        return mDebugMessage;
    }

    @Override
    public String toString() {
        return "BillingResult(responseCode=" + mResponseCode + ", debugMessage=" + mDebugMessage + ")";
    }
}
