/* Stand-in for com.android.billingclient.api.BillingClientStateListener (Google Play Billing Library). */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);

    void onBillingServiceDisconnected();
}
