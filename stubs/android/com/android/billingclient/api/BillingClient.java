/*
 * Stand-in for com.android.billingclient.api.BillingClient (Google Play Billing Library). Play Billing is a
 * service of the Play Store app, which no test host has, so this client answers by itself: it connects at
 * once, offers every asked product id as one subscription with one offer and one monthly price, reports no
 * purchase, and a billing flow ends as cancelled by the user. Nothing outside the tests can make the
 * subscription paid; only test code may fill STAND_IN_PURCHASES.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    /**
     * The purchases that queryPurchasesAsync reports; empty, so the app is unpaid. For tests only: a test
     * may add purchases here (and must clear the list again, it is shared by all clients).
     */
    public static final List<Purchase> STAND_IN_PURCHASES = Collections.synchronizedList(new ArrayList<>());

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private final PurchasesUpdatedListener mListener;
    private volatile boolean mReady;

    private BillingClient(PurchasesUpdatedListener listener) {
        mListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        mReady = true;
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
        mReady = false;
    }

    public boolean isReady() {
        return mReady;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProducts()) {
            details.add(new ProductDetails(product.getProductId()));
        }
        listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases;
        synchronized (STAND_IN_PURCHASES) {
            purchases = new ArrayList<>(STAND_IN_PURCHASES);
        }
        listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), purchases);
    }

    /** The flow "starts" (OK); the listener then hears that the user cancelled, with no purchase. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (mListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> mListener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.USER_CANCELED, "stand-in: no purchase"), null));
        }
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        listener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK, ""));
    }

    public static final class Builder {
        private PurchasesUpdatedListener mListener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            mListener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(mListener);
        }
    }
}
