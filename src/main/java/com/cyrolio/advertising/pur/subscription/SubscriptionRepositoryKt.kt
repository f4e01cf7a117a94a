/*
 * Adapts Play Billing calls, which report through callbacks, to RxJava Single and Completable
 * values, and adds two purchase predicates. Each wrapper signals only while its emitter is not
 * disposed and turns a non-OK response code into an exception. Throwables thrown by the client
 * call itself are routed to the error channel.
 */
@file:JvmName("SubscriptionRepositoryKt")

package com.cyrolio.advertising.pur.subscription

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.ProductDetails
import io.reactivex.Completable
import io.reactivex.Single
import java.io.IOException

internal fun startBillingFlow(
    billingClient: BillingClient,
    activity: Activity,
    parameters: BillingFlowParams,
): Completable {
    // launchBillingFlow returns its result synchronously, so completion or error is decided right
    // after the call; the completion only reports whether the flow could be launched.
    return Completable.create {
        val result = billingClient.launchBillingFlow(activity, parameters)
        if (!it.isDisposed) {
            if (result.responseCode == BillingResponseCode.OK) {
                it.onComplete()
            } else {
                it.onError(IllegalStateException("could not start the billing flow: $result"))
            }
        }
    }
}

internal fun BillingClient.queryPurchasesAsync(query: QueryPurchasesParams): Single<List<Purchase>> {
    return Single.create {
        try {
            queryPurchasesAsync(query) { result, purchases ->
                if (!it.isDisposed) {
                    // tryOnError is used so that an error reaching an already terminated emitter
                    // is dropped instead of being reported as undeliverable.
                    if (result.responseCode != BillingResponseCode.OK) {
                        it.tryOnError(IOException("could not load purchases ($result)"))
                    } else {
                        it.onSuccess(purchases.toList())
                    }
                }
            }
        } catch (t: Throwable) {
            // Catches exceptions thrown synchronously by the client call and reports them as
            // errors of the Single.
            if (!it.isDisposed) {
                it.tryOnError(t)
            }
        }
    }
}

internal fun BillingClient.queryProductDetailsAsync(query: QueryProductDetailsParams): Single<List<ProductDetails>> {
    return Single.create {
        try {
            queryProductDetailsAsync(query) { result, products ->
                if (!it.isDisposed) {
                    if (result.responseCode != BillingResponseCode.OK) {
                        it.tryOnError(IOException("could not load product information ($result)"))
                    } else {
                        it.onSuccess(products.toList())
                    }
                }
            }
        } catch (t: Throwable) {
            if (!it.isDisposed) {
                it.tryOnError(t)
            }
        }
    }
}

internal fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): Completable {
    return Completable.create {
        try {
            acknowledgePurchase(params) { result ->
                if (!it.isDisposed) {
                    // Only an OK code completes; every other code, such as a service error,
                    // becomes an IOException that carries the result.
                    if (result.responseCode == BillingResponseCode.OK) {
                        it.onComplete()
                    } else {
                        it.onError(IOException("could not acknowledge purchase ($result)"))
                    }
                }
            }
        } catch (t: Throwable) {
            if (!it.isDisposed) {
                it.tryOnError(t)
            }
        }

    }
}

/**
 * True only for PURCHASED, so pending or unspecified purchases are excluded.
 */
internal fun Purchase.isPurchased() = purchaseState == Purchase.PurchaseState.PURCHASED

/**
 * True if any product of the purchase is in ids. For example, products [a, b] with ids {b} gives
 * true, and an empty ids set always gives false.
 */
internal fun Purchase.isOfferedProduct(ids: Set<String>) = products.any { it in ids }
