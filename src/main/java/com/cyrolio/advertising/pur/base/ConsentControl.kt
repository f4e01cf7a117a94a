/*
 * Runs a GDPR consent workflow through the Sourcepoint library for one Activity and relays the
 * library's callbacks to registered listeners on the main thread. Each request method claims a
 * busy flag with compare-and-set, so a second request is declined while one is running. For the
 * message and privacy-manager flows, the flag is released only when the library reports that it
 * has finished. The inner client turns callbacks into listener calls and pushes them onto a
 * lock-free queue. A counter lets one drain deliver them at a time, posting the drain to the main
 * looper when a callback arrives on another thread.
 */
package com.cyrolio.advertising.pur.base

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.cyrolio.utils.Queue
import com.sourcepoint.cmplibrary.NativeMessageController
import com.sourcepoint.cmplibrary.SpClient
import com.sourcepoint.cmplibrary.SpConsentLib
import com.sourcepoint.cmplibrary.core.nativemessage.MessageStructure
import com.sourcepoint.cmplibrary.creation.config
import com.sourcepoint.cmplibrary.creation.delegate.spConsentLibLazy
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.ConsentAction
import com.sourcepoint.cmplibrary.model.MessageLanguage
import com.sourcepoint.cmplibrary.model.exposed.ActionType
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import com.sourcepoint.cmplibrary.model.exposed.SpConfig
import com.sourcepoint.cmplibrary.util.SpUtils
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

// Atomically replaces the held value with the one computed by the action and returns the action's result.
private fun <T, R> AtomicReference<T>.modify(action: (T) -> Pair<R, T>): R {
    // Reads the current value, computes the replacement and retries if another thread swapped the
    // value first; when the action returns the same instance, no compare-and-set is needed.
    do {
        val old = this.get()
        val (result, new) = action(old)
        if (old === new || this.compareAndSet(old, new))
            return result
    } while (true)
}

private fun <T> push(queue: AtomicReference<Queue<T>>, event: T) =
    queue.modify { Unit to Queue.push(it, event) }

/**
 * An empty queue stays as it is and yields null; otherwise the queue's pop supplies both the
 * element and the remaining queue.
 */
private fun <T> pop(queue: AtomicReference<Queue<T>>): T? =
    queue.modify { if (it.isEmpty()) null to it else it.pop()!! }

/**
 * skipFirstLayer is accepted from callers but not read here.
 */
class ConsentControl(private val configuration: Configuration,
                     private val activity: Activity,
                     private val showView: (View) -> Unit,
                     private val hideView: (View) -> Unit,
                     skipFirstLayer: Boolean = false,
                     private val isDebug: Boolean = false) {

    /**
     * Maps library callbacks onto listener notifications and view handling; every notification
     * goes through enqueue, so listeners never run on the library's calling thread.
     */
    private inner class LocalClient : SpClient {
        override fun onAction(view: View, consentAction: ConsentAction): ConsentAction {
            enqueue(makeActionNotification(consentAction))
            return consentAction
        }

        override fun onConsentReady(consent: SPConsents) {
            // A missing GDPR section or consent string is reported as an empty string.
            enqueue(makeConsentNotification(consent.gdpr?.consent?.euconsent ?: ""))
        }

        override fun onError(error: Throwable) {
            enqueue { it.onError(error) }
        }

        override fun onSpFinished(sPConsents: SPConsents) {
            // Only a flow started by collectConsent or showPrivacyManager leaves the flag set, so
            // the compare-and-set releases it once and fires onIdle once per flow.
            if (mBusy.compareAndSet(true, false)) {
                enqueue { it.onIdle() }
                if (isDebug) Log.d("concon", "workflow did end")
            } else {
                Log.e("concon", "did receive on-sp-finished notification without expecting it")
            }
        }

        override fun onUIFinished(view: View) {
            // Views other than the one currently shown are ignored, so a stale finish cannot hide
            // the active dialog.
            if (mView !== view) {
                Log.w("concon", "got asked to hide view which is not the current one")
            } else {
                mView = null
                hideView(view)
                enqueue { it.onDialogClosed() }
                if (isDebug) Log.d("concon", "hide $view")
            }
        }

        override fun onUIReady(view: View) {
            if (mView === view) {
                Log.w("concon", "got asked to show the current view again")
            } else {
                // Any previously shown view is hidden first, keeping at most one view on screen.
                mView?.let {
                    mView = null
                    hideView(it)
                }
                mView = view
                showView(view)
                enqueue { it.onDialogOpened() }
                if (isDebug) Log.d("concon", "show $view")
            }
        }

        /**
         * These library callbacks are deliberately left without effect.
         */
        override fun onMessageReady(message: JSONObject) { }
        override fun onNativeMessageReady(message: MessageStructure, messageController: NativeMessageController) { }
        override fun onNoIntentActivitiesFound(url: String) { }
    }

    /**
     * Messages are requested in German, for the GDPR campaign only.
     */
    private val _sp_configuration: SpConfig = config {
        accountId = configuration.accountId
        propertyId = configuration.propertyId
        propertyName = configuration.propertyName
        messLanguage = MessageLanguage.GERMAN
        +CampaignType.GDPR
    }

    /**
     * The library is built on first use by collectConsent or showPrivacyManager; clearConsent does
     * not create it.
     */
    private val _sp_library: SpConsentLib by spConsentLibLazy {
        activity = this@ConsentControl.activity
        spClient = LocalClient()
        spConfig = _sp_configuration
    }

    private val mLooper = Looper.getMainLooper()
    private val mHandler = Handler(mLooper)
    /**
     * A copy-on-write set lets listeners be added or removed while dispatchNow iterates, and it
     * ignores a listener added twice.
     */
    private val mListeners: MutableSet<Listener> = CopyOnWriteArraySet<Listener>()
    private val mQueue = AtomicReference<Queue<(Listener) -> Unit>>(Queue.empty)
    /**
     * Counts enqueue calls not yet consumed by a drain; a value above zero means a drain is
     * running or posted.
     */
    private val mRunning = AtomicInteger(0)
    private val mBusy = AtomicBoolean(false)
    private var mView: View? = null

    /**
     * privacyManagerId is passed to the library by showPrivacyManager.
     */
    data class Configuration(val accountId: Int,
                             val propertyId: Int,
                             val propertyName: String,
                             val privacyManagerId: String)

    /**
     * All methods are called on the main thread, since dispatchNow runs only there.
     */
    interface Listener {
        fun onAcceptAllAction()
        fun onBuySubscriptionAction()
        fun onConsentReady(euconsent: String)
        fun onDialogClosed()
        fun onDialogOpened()
        fun onError(error: Throwable)
        fun onIdle()
        fun onRejectAllAction()
        fun onShowFaqAction()
        fun onUnknownAction()
    }

    /**
     * True between onUIReady and the matching onUIFinished.
     */
    fun isUiVisible() : Boolean = mView != null

    val isBusy : Boolean
        get() = mBusy.get()

    fun addListener(listener: Listener) {
        mListeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        mListeners.remove(listener)
    }

    fun clearConsent() : Boolean {
        if (!mBusy.compareAndSet(false, true)) {
            Log.i("concon", "declining clearConsent request because we are already busy")
            return false
        }
        try {
            if (isDebug) Log.d("concon", "handling clearConsent request")
            // Clearing is synchronous and releases the flag itself, so no onIdle is sent for it.
            SpUtils.clearAllData(activity.applicationContext)
        } finally {
            mBusy.set(false)
        }
        return true
    }

    fun collectConsent() : Boolean {
        if (!mBusy.compareAndSet(false, true)) {
            Log.i("concon", "declining collectConsent request because we are already busy")
            return false
        }
        if (isDebug) Log.d("concon", "handling collectConsent request")
        // Returns as soon as loading starts; the busy flag stays set until onSpFinished.
        _sp_library.loadMessage()
        return true
    }

    fun showPrivacyManager() : Boolean {
        if (!mBusy.compareAndSet(false, true)) {
            Log.i("concon", "declining showPrivacyManager request because we are already busy")
            return false
        }
        if (isDebug) Log.d("concon", "handling showPrivacyManager request")
        _sp_library.loadPrivacyManager(configuration.privacyManagerId, CampaignType.GDPR)
        return true
    }

    // Drains the queue, repeating while further enqueue calls arrived during dispatch.
    private fun dispatchNow() {
        // Example: enqueue A sets the counter to 1 and starts a drain, and enqueue B during
        // delivery raises it to 2 without a second drain. The drain pops both and decrements to 1,
        // so it loops again, finds nothing and decrements to 0, then stops.
        while (true) {
            var callback = pop(mQueue)
            while (callback != null) {
                // Each callback is invoked once per listener currently registered.
                for (listener in mListeners) {
                    callback.invoke(listener)
                }
                callback = pop(mQueue)
            }
            if (mRunning.decrementAndGet() <= 0)
                break
        }
    }

    private fun dispatchOnMainThread() {
        // When called off the main thread, the drain is posted to the main looper.
        if (!Looper.getMainLooper().isCurrentThread)
            mHandler.post(this::dispatchNow)
        else
            dispatchNow()
    }

    private fun enqueue(caller : (Listener) -> Unit) {
        push (mQueue, caller)
        // Only the call that raises the counter from 0 to 1 starts a drain; later calls rely on
        // that drain's loop to pick up their entries.
        if (mRunning.incrementAndGet() == 1)
            dispatchOnMainThread()
    }

    private fun makeConsentNotification(euconsent: String) : (Listener) -> Unit =
        { it.onConsentReady(euconsent) }

    private fun makeActionNotification(consentAction: ConsentAction) : (Listener) -> Unit {
        // The trimmed privacy manager ID is used here only for the debug log.
        val pmid = consentAction.privacyManagerId?.trim() ?: ""
        if (isDebug) Log.d("concon", "received privacy manager ID '$pmid'")
        return when (consentAction.actionType) {
            ActionType.REJECT_ALL   -> { it -> it.onRejectAllAction() }
            ActionType.ACCEPT_ALL   -> { it -> it.onAcceptAllAction() }
            // Custom action IDs are matched exactly and case-sensitively; any other ID, like any
            // other action type, becomes onUnknownAction.
            ActionType.CUSTOM       -> when (consentAction.customActionId) {
                                "abonnieren" -> { it -> it.onBuySubscriptionAction() }
                                "FAQ"        -> { it -> it.onShowFaqAction() }
                                else         -> { it -> it.onUnknownAction() }
                            }
            else         -> { it -> it.onUnknownAction() }
        }
    }

}
