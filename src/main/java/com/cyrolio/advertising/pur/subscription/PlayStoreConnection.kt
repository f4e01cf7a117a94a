package com.cyrolio.advertising.pur.subscription

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * A thread-safe Google Play connection handler.
 */
internal class PlayStoreConnection(
    context: Context,
    private val mListener: (BillingResult, List<Purchase>) -> Unit
) {
    private val mStateListener = object : BillingClientStateListener {
        /**
         * When this method is called the play service has returned our request.
         */
        override fun onBillingSetupFinished(result: BillingResult) =
            this@PlayStoreConnection.onBillingSetupFinished(result)

        override fun onBillingServiceDisconnected() =
            this@PlayStoreConnection.onBillingServiceDisconnected()
    }
    /**
     * Holds the actual play client reference.
     */
    internal val mClient: BillingClient
    /**
     * A local thread-safe hand-dispatcher helper for any worker threads to run
     * code on the main thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * A synchronisation lock to protect the state of this class.
     */
    private val mLock: Lock = ReentrantLock()
    /**
     * The emitters waiting for the connection attempt to settle.
     */
    private val mQueue: Queue<SingleEmitter<BillingClient>> = LinkedList()

    private enum class State {
        DISCONNECTED, CONNECTING, CONNECTED, TERMINATED, UNAVAILABLE
    }

    /**
     * Read and written only under mLock; invoke moves DISCONNECTED to CONNECTING, and the setup
     * and disconnect callbacks move it on from there.
     */
    private var mState: State = State.DISCONNECTED

    init {
        // A null purchase list from the billing library is passed on as an empty list.
        mClient = BillingClient.newBuilder(context)
            .setListener { result, purchases ->
                onPurchasesUpdate(result, purchases?.toList() ?: listOf())
            }
            .enablePendingPurchases()
            .build()
    }

    /**
     * Control out the code to execute [action] when this instance is exclusively locked.
     */
    private inline fun <T> exclusively(action: () -> T): T {
        // withLock releases the lock on return or exception, including the non-local return from
        // the inline action.
        mLock.withLock {
            return action()
        }
    }

    /**
     * Notify the item that exception error occured.
     *
     * @param emitter the even to notify.
     * @param error the exception to use for notification.
     */
    private fun reportError(emitter: SingleEmitter<BillingClient>, error: Throwable): () -> Unit =
        {
            if (!emitter.isDisposed) {
                // Emitters disposed while waiting are skipped rather than signalled.
                emitter.onError(error)
            }
        }

    /**
     * Notify that we are connected to play and can continue with the pipeline.
     *
     * @param emitter the event to notify.
     */
    private fun reportSuccess(emitter: SingleEmitter<BillingClient>): () -> Unit = {
        if (!emitter.isDisposed) {
            emitter.onSuccess(mClient)
        }
    }

    /**
     * This method awakes the next item on the waiting list or
     * has no effect if nothing is left.
     *
     * @see PlayStoreConnection.invoke
     */
    private fun notifyNextCallback() {
        // retrieve the callback
        var continuation: (() -> Unit)? = null
        // Exactly one emitter is taken under the lock; in CONNECTING the queue is left untouched
        // until setup finishes or the service disconnects.
        exclusively {
            if (!mQueue.isEmpty()) {
                // retrieve the next client
                continuation = when (mState) {
                    State.CONNECTED ->
                        reportSuccess(mQueue.remove())
                    State.DISCONNECTED ->
                        reportError(mQueue.remove(), IllegalStateException())
                    State.UNAVAILABLE ->
                        reportError(mQueue.remove(), UnavailableException())
                    State.TERMINATED ->
                        reportError(mQueue.remove(), IllegalStateException())
                    else -> null
                }
            }
        }
        // The next step is posted before this continuation runs, so one emitter is answered per
        // main-loop pass and the queue keeps draining even if the continuation throws.
        continuation?.let {
            // trigger the next item
            mHandler.post {
                notifyNextCallback()
            }
            // invoke our continuation
            it.invoke()
        }
    }

    /**
     * Queues [emitter] (if any) and returns [callback], which the caller
     * invokes after releasing the lock.
     *
     * @param emitter the emitter to register for production (or null if
     * it is answered right away).
     * @param callback the callback to invoke on exit.
     */
    private fun pushAndContinue(emitter: SingleEmitter<BillingClient>?,
                                callback: () -> Unit): () -> Unit {
        // Null means the state is answered immediately, so nothing is queued.
        if (emitter != null) {
            mQueue.add(emitter)
        }

        return callback
    }

    /**
     * Invoked to retrieve the current Google Play client instance.
     */
    operator fun invoke(): Single<BillingClient> = Single.create(SingleOnSubscribe {
        // Decide under the lock what to do; only the disconnected state starts
        // a connection, the connecting state waits in the queue and all other
        // states are answered right away.
        val callback = exclusively {
            // Each branch only picks a callback; signalling the emitter or starting the connection
            // happens after the lock is released.
            return@exclusively when (mState) {
                State.CONNECTING ->  {
                    // wait for the pending connection attempt
                    pushAndContinue(it) { }
                }
                State.CONNECTED -> {
                    // provide the client immediately
                    pushAndContinue(null) { it.onSuccess(mClient) }
                }
                State.TERMINATED -> {
                    pushAndContinue(null) { it.onError(IllegalStateException()) }
                }
                State.UNAVAILABLE -> {
                    // Google Play not available on this particular device
                    pushAndContinue(null) {it.onError(UnavailableException())}
                }
                State.DISCONNECTED -> {
                    // set the state while locked so that later calls wait for this attempt
                    mState = State.CONNECTING

                    // make sure to send the connect call
                    pushAndContinue(it) { mClient.startConnection(mStateListener) }
                }
            }
        }
        // call the continuation
        callback.invoke()
    })

    /**
     * Called whenever the connection is lost to google services.
     */
    private fun onBillingServiceDisconnected() {
        exclusively {
            // Emitters still queued are failed with IllegalStateException; a later invoke
            // reconnects because the state is DISCONNECTED again.
            mState = State.DISCONNECTED
        }
        mHandler.post {
            notifyNextCallback()
        }
    }

    /**
     * Called when the billing client finished its setup.
     */
    private fun onBillingSetupFinished(result: BillingResult) {
        val decision: () -> Unit = when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                exclusively {
                    mState = State.CONNECTED
                };
                {
                    mHandler.post {
                        notifyNextCallback()
                    }
                }
            }
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                exclusively {
                    // Nothing in this class leaves UNAVAILABLE, so every later invoke fails at
                    // once with UnavailableException.
                    mState = State.UNAVAILABLE
                };
                {
                    mHandler.post {
                        notifyNextCallback()
                    }
                }
            }
            else -> {
                // Any other response code falls back to DISCONNECTED: queued emitters fail with
                // IllegalStateException and the next invoke starts a fresh connection.
                exclusively {
                    mState = State.DISCONNECTED
                };
                {
                    mHandler.post {
                        notifyNextCallback()
                    }
                }
            }
        }
        // invoke the callback outside of the lock
        decision()
    }

    /**
     * Forwards purchase updates to [mListener] on the main thread.
     */
    private fun onPurchasesUpdate(result: BillingResult, purchases: List<Purchase>) {
        // just dispatch to the main thread.
        mHandler.post {
            // The listener always runs on the main thread, whatever thread the billing library
            // called back on.
            mListener(result, purchases)
        }
    }

    /**
     * Subclasses IllegalStateException, so handlers for that type also catch it; it marks a device
     * where Play billing is unavailable.
     */
    class UnavailableException : IllegalStateException()
}
