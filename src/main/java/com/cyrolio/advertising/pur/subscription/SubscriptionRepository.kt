/*
 * Tracks the user's subscription state and the offered products from the Play Store billing client
 * as LiveData, and starts purchase flows. The connection passes purchase updates to
 * onPurchaseResultUpdated, which feeds them into the purchases holder. The subscription state is
 * derived from that holder, and refresh reloads both product details and purchases.
 */
package com.cyrolio.advertising.pur.subscription

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.cyrolio.advertising.pur.Subscription

class SubscriptionRepository(productIds: Set<String>, context: Context) : SubscriptionControl {

    private val mProductIds = productIds.toSet()

    private val mHandler = Handler(Looper.getMainLooper())
    private val mConnection = PlayStoreConnection(context) { r, p -> onPurchaseResultUpdated(r, p) }
    private val mPurchases = LivePurchases(mConnection, mProductIds, mHandler)
    private val mProductDetails = LiveProductDetails(mConnection, productIds)
    /**
     * A null purchase collection maps to UNKNOWN, an empty one to UNSUBSCRIBED, and any non-empty
     * one, such as a single purchase, to SUBSCRIBED.
     */
    override val subscription: LiveData<Subscription> = mPurchases.map {
        when {
            it == null -> Subscription.UNKNOWN
            it.isEmpty() -> Subscription.UNSUBSCRIBED
            else -> Subscription.SUBSCRIBED
        }
    }

    private fun onPurchaseResultUpdated(result: BillingResult, purchases: List<Purchase>) {
        // Purchases that arrive with any non-OK response code are dropped without being forwarded.
        if (result.responseCode == BillingResponseCode.OK) {
            for (purchase in purchases) {
                mPurchases.noteUpdate(purchase)
            }
        }
    }

    override fun refresh() {
        mProductDetails.refresh()
        mPurchases.refresh()
    }

    override val products: LiveData<List<ProductDetails>> get() = mProductDetails

    override fun launchBillingFlow(activity: Activity, product: ProductDetails) {
        // Uses the token of the first subscription offer, and falls back to an empty string when
        // the product has no offer details.
        val offerToken = product.subscriptionOfferDetails?.first()?.offerToken ?: ""
        val params = with(BillingFlowParams.newBuilder()) {
            val productDetailsParamsList = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(product)
                .setOfferToken(offerToken)
                .build()
            setProductDetailsParamsList(listOf(productDetailsParamsList))
            build()
        }
        // Failures are only logged and then completed, so the caller receives no error signal.
        mConnection()
            .flatMapCompletable { startBillingFlow(it, activity, params) }
            .doOnError { t -> Log.e("subscriptions", "could not start the billing flow: $t") }
            .onErrorComplete()
            .subscribe()

    }

}
