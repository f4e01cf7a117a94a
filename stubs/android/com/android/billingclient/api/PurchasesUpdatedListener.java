/* Stand-in for com.android.billingclient.api.PurchasesUpdatedListener (Google Play Billing Library). */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    /** purchases is null when the update carries none (as after a cancelled billing flow). */
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
