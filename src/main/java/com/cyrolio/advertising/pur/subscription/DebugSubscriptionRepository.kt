/*
 * Stands in for a real subscription source. Product details are loaded through a real Play Store
 * connection, while the subscription state is simulated with delayed posts to the main looper.
 */
package com.cyrolio.advertising.pur.subscription

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.ProductDetails
import com.cyrolio.advertising.pur.Subscription

class DebugSubscriptionRepository(
    productIds: Set<String>,
    context: Context,
    initiallySubscribed: Boolean = false
) : SubscriptionControl {

    /**
     * The purchase-update callback ignores both of its arguments.
     */
    private val mConnection = PlayStoreConnection(context) { _, _ -> }
    private val mProductDetails = LiveProductDetails(mConnection, productIds)
    /**
     * Reports UNKNOWN first, then after 1500 ms the state chosen by initiallySubscribed.
     */
    private val mSubscription = MutableLiveData<Subscription>(Subscription.UNKNOWN).apply {
        Handler(Looper.getMainLooper()).postDelayed({
            value = if (initiallySubscribed) Subscription.SUBSCRIBED else Subscription.UNSUBSCRIBED
        }, 1500)
    }

    override val products: LiveData<List<ProductDetails>>
        get() = mProductDetails

    override val subscription: LiveData<Subscription> = mSubscription

    override fun refresh() {
        mProductDetails.refresh()
    }

    /**
     * Ignores the activity and product and simply marks the subscription SUBSCRIBED 5000 ms later.
     */
    override fun launchBillingFlow(activity: Activity, product: ProductDetails) {
        Handler(Looper.getMainLooper()).postDelayed({
            mSubscription.value = Subscription.SUBSCRIBED
        }, 5000)
    }

}
