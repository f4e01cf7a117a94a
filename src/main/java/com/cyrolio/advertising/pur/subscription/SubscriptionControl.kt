/*
 * Declares a contract for observing subscription state and product listings, refreshing them and
 * starting a purchase, plus helpers that read from a product's first subscription offer.
 */
package com.cyrolio.advertising.pur.subscription

import android.app.Activity
import androidx.lifecycle.LiveData
import com.android.billingclient.api.ProductDetails
import com.cyrolio.advertising.pur.Subscription

interface SubscriptionControl {
    val subscription: LiveData<Subscription>

    val products: LiveData<List<ProductDetails>>

    fun refresh()

    fun launchBillingFlow(activity: Activity, product: ProductDetails)
}

/**
 * Uses the first pricing phase of the first offer; throws if the offer details are null and fails
 * when either list is empty.
 */
fun ProductDetails.getFormattedSubscriptionPrice(): String =
    this.subscriptionOfferDetails!!.first()
        .pricingPhases.pricingPhaseList.first().formattedPrice

val ProductDetails.subscriptionOfferToken: String
    get() = this.subscriptionOfferDetails!!.first().offerToken
