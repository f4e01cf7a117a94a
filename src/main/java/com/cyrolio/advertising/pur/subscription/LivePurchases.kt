package com.cyrolio.advertising.pur.subscription

import android.os.Handler
import android.util.Log
import androidx.lifecycle.LiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

internal class LivePurchases(
    private val mClient: PlayStoreConnection,
    private val mProductIds: Set<String>,
    private val mHandler: Handler
) : LiveData<Map<String, List<Purchase>>>(null) {

    /* Serializes access to the fields below, in particular transitions
       in and out of refreshing mode. */
    private val mLock: Lock = ReentrantLock()

    /* The queue for purchase acknowledgement. */
    private val mAcknowledgementQueue = AcknowledgementQueue(mClient, mHandler)

    /* Collected orders by order id, together with the generation in
       which they were last seen. Entries of older generations are
       purged when publishing. The billing library declares the order
       id nullable, so the key is too. */
    private val mOrders = HashMap<String?, Pair<Long, Purchase>>()

    /* Global generation counter. Increased whenever we start a new scan
       for purchases. */
    private var mGeneration: Long = 0L

    /* Refreshing mode when true. While refreshing, updates are not
       published until the refresh completes, and further refreshes are
       ignored. */
    private var mRefreshing = false

    /* Query parameters that we use on all refreshes. */
    internal val mParameters: QueryPurchasesParams =
        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()

    /* Refresh the purchases from the play store in the background. Does
       nothing while a refresh is already running. */
    fun refresh() {
        // The lock only covers checking and setting the refresh flag; the returned closure is
        // invoked after the lock is released, so the query chain starts outside it.
        exclusively {
            if (mRefreshing) return@exclusively afterwards {}
            // Keeps the value before the increment, so orders seen in this scan carry a higher
            // generation. With the counter at 3, this scan uses 3, tags orders 4, and publish(3)
            // drops everything not seen again.
            val generation = mGeneration++
            mRefreshing = true
            return@exclusively afterwards {
                // On error, Long.MIN_VALUE ends refreshing without dropping any stored order.
                mClient()
                    .flatMap { it.queryPurchasesAsync(mParameters) }
                    .observeOn(Schedulers.computation())
                    .flatMapObservable { Observable.fromIterable(it) }
                    .doOnNext { process(it) }
                    .doOnError { publish(Long.MIN_VALUE, true) }
                    .doOnComplete { publish(generation, true) }
                    .doOnError { Log.e("subscriptions", "failed to read purchases: $it") }
                    .subscribe({}, {})
            }
        }.invoke()
    }

    /* Publish the subscription orders contained in the mOrders map,
       dropping those whose generation is not newer than the given
       limit. */
    internal fun publish(oldGenerationLimit: Long, endsRefreshing: Boolean) {
        exclusively {
            // Null skips postValue, so updates arriving mid-refresh wait for the refresh to
            // publish them.
            if (mRefreshing && !endsRefreshing) return@exclusively null
            mRefreshing = false
            val iter = mOrders.iterator()
            while (iter.hasNext()) {
                val it = iter.next()
                if (it.value.first <= oldGenerationLimit) iter.remove()
            }
            // Maps each offered product id to its orders; an order with several offered products
            // is listed under each. Sorting first fixes the order inside each list.
            return@exclusively mOrders
                .asSequence()
                .map { it.value.second }
                .flatMap { order ->
                    order.products
                        .filter { mProductIds.contains(it) }
                        .map { Pair(it, order) }.asSequence()
                }
                .sortedWith { left, right ->
                    var sequence = left.first.compareTo(right.first)
                    if (sequence == 0 && right.second.purchaseTime == left.second.purchaseTime) {
                        sequence = compareValues(left.second.orderId, right.second.orderId)
                    }
                    return@sortedWith sequence
                }
                .groupByTo(mutableMapOf(), { it.first }, { it.second })
        }?.let { postValue(it) }
    }

    /* Whether the purchase is a completed purchase of one of the offered
       products. Unacknowledged purchases are queued for acknowledgement. */
    internal fun process(purchase: Purchase): Boolean {
        when (purchase.isPurchased() && purchase.isOfferedProduct(mProductIds)) {
            // Tagged with the current generation, so it survives the publish that ends a refresh
            // already running.
            true -> mLock.lock().also { try {
                mOrders.put(purchase.orderId, Pair(mGeneration, purchase))
            } finally { mLock.unlock() }}
            false -> return false
        }

        // Queued outside the lock; only unacknowledged purchases go to the queue.
        if (!purchase.isAcknowledged) {
            mAcknowledgementQueue.add(purchase)
        }

        return true
    }

    /* Record a purchase update and publish it. */
    fun noteUpdate(purchase: Purchase) {
        when (process(purchase)) {
            /* Nothing to publish for purchases that aren't relevant. */
            false -> return
            /* Publish but don't interrupt the pending refresh. */
            true -> publish(Long.MIN_VALUE, false)
        }
    }

    /* Exclusive mutual access to all fields (except lock, after all!) */
    private inline fun <T> exclusively(closure: () -> T) = mLock.lock().let { try {
        // The lock is reentrant, so nested use from the same thread does not deadlock.
        closure()
    } finally {
        mLock.unlock()
    }}

    /* Return the closure to be run after leaving exclusively. */
    private fun <T> afterwards(closure: () -> T) = closure
}
