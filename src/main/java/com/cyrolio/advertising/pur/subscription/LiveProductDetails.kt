/*
 * Holds the subscription product details for a fixed set of ids, starting from an empty list.
 * refresh runs one query through the store connection, and finish publishes its result, or an
 * empty list on failure; mTask marks the query as in flight.
 */
package com.cyrolio.advertising.pur.subscription

import android.util.Log
import androidx.lifecycle.LiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

internal class LiveProductDetails(
    private val mClient: PlayStoreConnection,
    private val mProductIds: Set<String>,
) : LiveData<List<ProductDetails>>(emptyList()) {

    /**
     * Cleared by finish, so the next refresh can start a new query.
     */
    private var mTask: Disposable? = null

    // Publishes the result only while a refresh is in flight.
    private fun finish(value: List<ProductDetails>) {
        if (mTask != null) {
            mTask = null
            setValue(value)
        }
    }

    fun refresh() {
        // Calls made while a query is still pending do nothing.
        if (mTask == null) {
            val productList = mProductIds.asSequence()
                .map {
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                }
                .toList()

            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()

            mTask = mClient.invoke()
                .flatMap { it.queryProductDetailsAsync(params) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { Log.e("subscriptions", "failed to fetch available products: $it") }
                .doOnError { finish(emptyList()) }
                .doOnSuccess { finish(it) }
                .subscribe({ }, { })
        }
    }
}
