/*
 * Acknowledges Play Store purchases one after another and skips any whose order id is still
 * pending. add records the order, queues the purchase and posts processNext when that purchase is
 * the only queued entry. processNext takes the head, acknowledges it on the io scheduler, and on
 * completion drops the order id and posts itself again while entries remain. The lock guards the
 * queue and order set, which both add and the completion callback touch.
 */
package com.cyrolio.advertising.pur.subscription

import android.os.Handler
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import io.reactivex.schedulers.Schedulers
import java.util.HashSet
import java.util.LinkedList
import java.util.concurrent.locks.ReentrantLock

internal class AcknowledgementQueue(
    private val mClient: PlayStoreConnection,
    private val mHandler: Handler
) {

    private val mLock = ReentrantLock()
    private val mQueue = LinkedList<Purchase>()
    /**
     * An order id stays here from add until its acknowledgement finishes, so a repeat add in that
     * window is ignored but a later one is accepted.
     */
    private val mOrders = HashSet<String?>()

    private inline fun <T> exclusively(block: () -> T): T {
        mLock.lock()
        try {
            return block()
        } finally {
            mLock.unlock()
        }
    }

    private fun processNext() {
        val purchase = exclusively { if (mQueue.isEmpty()) null else mQueue.remove() }
        purchase?.let {
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(it.purchaseToken)
                .build()
            // Failures are logged and turned into completion, so the order id is still released
            // and the queue keeps moving.
            mClient()
                .observeOn(Schedulers.io())
                .flatMapCompletable { client -> client.acknowledgePurchase(params) }
                .doOnError { t -> Log.e("subscriptions", "failed to acknowledge purchase: $t") }
                .onErrorComplete()
                .doOnComplete {
                    // drop the finished order and continue with the next queued purchase, if any
                    if (exclusively {
                            mOrders.remove(it.orderId)
                            !mQueue.isEmpty()
                        }) {
                        mHandler.post(::processNext)
                    }
                }
                .subscribe()
        }
    }

    fun add(purchase: Purchase) {
        if (exclusively {
                if (!mOrders.contains(purchase.orderId)) {
                    mOrders += purchase.orderId
                    mQueue += purchase
                    mQueue.size == 1
                } else {
                    false
                }
            }) {
            mHandler.post(::processNext)
        }
    }

}
