/*
 * Drives consent collection for one activity by wrapping a ConsentControl and publishing, as
 * LiveData, which Control strategy currently applies. That strategy is derived from
 * initialization, a shared busy flag, nested suppression, the stored "did accept all" setting, the
 * subscription and the consent. initialize() must run first: it does a one-time background
 * preparation, registers the listener, watches the subscription and only then marks the conductor
 * initialized. Control actions set the busy flag, which turns the control INACTIVE until the
 * listener's onIdle or a finished reset clears it. Listener callbacks persist accept or reject
 * choices and pass consent strings to the PurStore.
 */
package com.cyrolio.leckertagesrezepte.screen.consent

import android.content.SharedPreferences
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.cyrolio.advertising.pur.Consent
import com.cyrolio.advertising.pur.ContentPermissions
import com.cyrolio.advertising.pur.PurStatus
import com.cyrolio.advertising.pur.Subscription
import com.cyrolio.advertising.pur.base.ConsentControl
import com.cyrolio.advertising.pur.base.ConsentControl.Configuration
import com.cyrolio.advertising.pur.base.LiveSetting
import com.cyrolio.advertising.pur.base.PurStore
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import com.cyrolio.utils.livedata.combine
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The constructor is private, so instances come only from Factory.invoke.
 */
class PurConductor private constructor(
  private val mPreferences: SharedPreferences,
  private val mConfiguration: Configuration,
  private val activity: MainActivity,
  showView: (view: View) -> Unit,
  hideView: (view: View) -> Unit,
  private val mPurStore: PurStore,
  private val mDidAcceptSetting: LiveSetting<Boolean>,
  private val mDidPrepareForAda: LiveSetting<Boolean>
) {
  interface Control {
    fun collectConsent()
    fun isDialogVisible(): Boolean
    fun showPrivacyManager()
    fun isConsentRequired(): Boolean
    fun isPrivacyManagerAvailable(): Boolean
    fun withdrawConsent()
  }

  /**
   * Stays false until initialize() completes, and while false every computed control is INACTIVE.
   */
  private val mInitialized = MutableLiveData(false)

  private val mSuppressed = MutableLiveData(false)
  /**
   * Nesting depth of disable() calls; suppression is lifted only when it returns to zero.
   */
  private var mDisableCounter = 0

  private val mConsentControl = ConsentControl(
    configuration = mConfiguration,
    activity = activity,
    showView = showView,
    hideView = hideView,
    skipFirstLayer = false
  )

  val consent: LiveData<Consent> get() = mPurStore.consent
  val purStatus: LiveData<PurStatus> get() = mPurStore.purStatus
  val subscription: LiveData<Subscription> get() = mPurStore.subscription
  val contentPermissions: LiveData<ContentPermissions> get() = mPurStore.contentPermissions

  internal val mBusy = MutableLiveData(false)

  val isBusy = mBusy.distinctUntilChanged()

  /**
   * Must follow a matching disable(), since check throws IllegalStateException at zero. Returns
   * true only when the last disable is undone: after two disables, the first enable returns false
   * and suppression stays on.
   */
  fun enable(): Boolean {
    check(mDisableCounter > 0)
    mDisableCounter -= 1
    if (mDisableCounter > 0) {
      return false
    }
    mSuppressed.value = false
    return true
  }

  /**
   * Only the first level of nesting sets mSuppressed and returns true; deeper calls just count.
   */
  fun disable(): Boolean {
    check(mDisableCounter < Int.MAX_VALUE)
    mDisableCounter += 1
    if (mDisableCounter > 1) {
      return false
    }
    mSuppressed.value = true
    return true
  }

  /**
   * mBusy starts as false and is only ever assigned booleans, so the non-null assertion holds.
   */
  private val isCurrentlyBusy
    get() = mBusy.value!!

  /**
   * Used whenever consent handling is off: it collects and shows nothing and reports that no
   * consent or privacy manager is needed, but withdrawal still resets the stored consent.
   */
  private val INACTIVE = object : Control {
    override fun collectConsent() {
      // this is a no-op
    }

    override fun isDialogVisible() = mConsentControl.isUiVisible()

    override fun showPrivacyManager() {
      // this is a no-op
    }

    override fun isConsentRequired(): Boolean {
      return false
    }

    override fun isPrivacyManagerAvailable(): Boolean {
      return false
    }

    override fun withdrawConsent() {
      this@PurConductor.withdrawConsent()
    }

    override fun toString() = "INACTIVE"
  }

  /**
   * Returns Active only when enabled and UNSUBSCRIBED. Example: not suppressed, didAcceptAll
   * false, consent REJECTED gives Active(needConsent = true, resetRequired = true), so
   * collectConsent clears old consent before asking again. Accepted consent gives Active with both
   * flags false.
   */
  internal fun computeControl(
    enabled: Boolean,
    suppressed: Boolean,
    didAcceptAll: Boolean,
    subscription: Subscription,
    consent: Consent
  ): Control {
    if (!enabled) {
      return INACTIVE
    }

    return when (enabled) {
      true -> when (subscription) {
        Subscription.UNKNOWN -> INACTIVE
        Subscription.SUBSCRIBED -> INACTIVE
        Subscription.UNSUBSCRIBED -> {
          when (consent) {
            Consent.UNKNOWN -> {
              Active(
                needConsent = suppressed.not(),
                resetRequired = didAcceptAll.not()
              )
            }
            Consent.REJECTED -> {
              Active(
                needConsent = suppressed.not(),
                resetRequired = didAcceptAll.not()
              )
            }
            is Consent.Accepted -> {
              Active(
                needConsent = false,
                resetRequired = false
              )
            }
          }
        }
      }
      false -> INACTIVE
    }
  }

  /**
   * enabled is "initialized and not busy", so during any busy operation the control is INACTIVE
   * and needConsent reads false until the flag clears.
   */
  val control: LiveData<Control> = combine(
    combine(mInitialized, mBusy) { initialized, busy -> initialized!! && !busy },
    mSuppressed,
    mDidAcceptSetting,
    subscription,
    consent
  ) { initialized, suppressed, didAcceptAll, subscription, consent ->
    computeControl(
      enabled = initialized,
      suppressed = suppressed,
      didAcceptAll = didAcceptAll,
      subscription = subscription,
      consent = consent
    )
  }

  /**
   * distinctUntilChanged means observers are notified only when the boolean flips, not on every
   * recomputation of control.
   */
  val privacyManagerAvailable =
    control.map { ctrl -> ctrl.isPrivacyManagerAvailable() }.distinctUntilChanged()

  val needConsent = control.map { ctrl -> ctrl.isConsentRequired() }.distinctUntilChanged()

  /**
   * needConsent controls whether collectConsent does anything; resetRequired decides whether
   * stored consent is cleared before collecting.
   */
  internal inner class Active(
    val needConsent: Boolean,
    val resetRequired: Boolean
  ) : Control {
    override fun toString() = "Active($needConsent)"

    override fun isDialogVisible() = mConsentControl.isUiVisible()

    override fun isConsentRequired() = needConsent

    // Busy is set only when ConsentControl accepts the request; onIdle in the listener clears it
    // later.
    override fun showPrivacyManager() {
      when {
        this@PurConductor.isCurrentlyBusy -> {
          Log.i("purcon", "declining showPrivacyManager request, because we are already busy")
        }
        mConsentControl.showPrivacyManager() -> {
          mBusy.value = true
        }
        else -> {
          Log.e("purcon", "consent control did decline showPrivacyManager request")
        }
      }
    }

    // Three paths: ignore while busy or when no consent is needed, collect directly, or reset
    // first and then collect.
    override fun collectConsent() {
      when {
        this@PurConductor.isCurrentlyBusy -> {
          Log.i("purcon", "declining collectConsent request, because we are already busy")
        }
        needConsent.not() -> {
          /* no consent is required */
        }
        resetRequired.not() -> {
          when {
            mConsentControl.collectConsent() -> {
              mBusy.value = true
            }
            else -> {
              Log.e("purcon", "consent control did decline collectConsent request")
            }
          }
        }
        else -> {
          // Busy is set before the asynchronous reset so no second request starts meanwhile. On
          // error or a declined collect it is cleared here, because no onIdle will follow; on
          // success the listener's onIdle clears it.
          mBusy.value = true
          resetConsent()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
              mBusy.value = false
            }
            .doOnComplete {
              when {
                mConsentControl.collectConsent() -> {
                  // we are already busy
                }
                else -> {
                  mBusy.value = false
                  Log.e("purcon", "consent control did decline collectConsent request")
                }
              }
            }
            .onErrorComplete()
            .subscribe()
        }
      }
    }

    override fun isPrivacyManagerAvailable() = true

    override fun withdrawConsent() {
      this@PurConductor.withdrawConsent()
    }
  }

  /**
   * Clears the ConsentControl consent, then writes false to the accept setting, on the io
   * scheduler. Errors are logged and passed on to the caller.
   */
  private fun resetConsent(): Completable {
    val control = mConsentControl
    return Completable.fromCallable {
      control.clearConsent()
    }
      .andThen(mDidAcceptSetting.write(false))
      .doOnError {
        Log.e("purcon", "could not reset consent", it)
      }
      .subscribeOn(Schedulers.io())
  }

  /**
   * Errors are turned into completion so the subscribe block always runs and busy is always
   * cleared.
   */
  private fun withdrawConsent() {
    mBusy.value = true
    resetConsent()
      .onErrorComplete()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        mBusy.value = false
      }
  }

  private val mListener = object : ConsentControl.Listener {
    override fun onError(error: Throwable) {
      Log.e("purconductor", "caught error while performing consent task", error)
    }

    override fun onDialogClosed() {
      // don't care
    }

    override fun onDialogOpened() {
      // don't care
    }

    // Stages the setting into a fresh editor and commits it synchronously on the io scheduler.
    private fun update(didAccept: Boolean) {
      Single.just(mPreferences.edit())
        .flatMap(mDidAcceptSetting.deferApplication(didAccept))
        .doOnSuccess { edit -> edit.commit() }
        .subscribeOn(Schedulers.io())
        .subscribe()
    }

    override fun onShowFaqAction() {
      activity.showPurFaqScreen()
    }

    override fun onBuySubscriptionAction() {
      activity.showPurShoppingScreen()
    }

    override fun onAcceptAllAction() {
      update(true)
    }

    override fun onRejectAllAction() {
      update(false)
    }

    // Hands the consent string to the PurStore, which feeds the consent LiveData that
    // computeControl reads.
    override fun onConsentReady(string: String) {
      mPurStore.updateConsentString(string)
    }

    override fun onUnknownAction() {
      // we don't care
    }

    // This clears busy after a ConsentControl request that was accepted, which re-enables the
    // control.
    override fun onIdle() {
      mBusy.value = false
    }
  }

  /**
   * One-time preparation. If mDidPrepareForAda reads true, the filter yields an empty result and
   * this completes at once. Otherwise it clears consent and stores both flags (prepared true,
   * accepted false) in a single commit.
   */
  private fun prepareAppInBackground(): Completable {
    return mDidPrepareForAda.read()
      .filter { alreadyDidPreparation -> !alreadyDidPreparation }
      .flatMapCompletable {
        val control = mConsentControl
        Completable.fromCallable {
          control.clearConsent()
        }
          .toSingleDefault(mPreferences)
          .map(SharedPreferences::edit)
          .flatMap(mDidPrepareForAda.deferApplication(true))
          .flatMap(mDidAcceptSetting.deferApplication(false))
          .doOnSuccess(SharedPreferences.Editor::commit)
          .ignoreElement()
      }
  }

  /**
   * Called when the subscription turns on: it clears the consent and the accept flag in the
   * background, then clears the stored consent string on the main thread.
   */
  internal fun clearConsentAfterSubscription() {
    val control = mConsentControl
    Completable
      .fromCallable {
        control.clearConsent()
      }
      .andThen(mDidAcceptSetting.write(false))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnComplete(mPurStore::clearConsentString)
      .subscribe({}, { error ->
        Log.e("purcon", "could not clear consent", error)
      })
  }

  private val mDidInitialize = AtomicBoolean(false)

  /**
   * Only the first call does anything, thanks to the atomic flag. The listener is added only after
   * preparation, so callbacks cannot arrive before the cleanup. If preparation fails, mInitialized
   * stays false and the control stays INACTIVE.
   */
  fun initialize() {
    if (mDidInitialize.getAndSet(true)) {
      return
    }
    prepareAppInBackground()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnComplete {
        mConsentControl.addListener(mListener)
        // Starts false, so an initial unsubscribed value triggers nothing while an initial
        // subscribed value clears consent once; later only transitions to subscribed do.
        var lastSubscribed = false
        subscription.observe(activity) { sub ->
          if (lastSubscribed != sub.subscribed) {
            lastSubscribed = sub.subscribed
            if (sub.subscribed) {
              clearConsentAfterSubscription()
            }
          }
        }
        mInitialized.value = true
      }
      .subscribe({}, { error ->
        Log.e("purcon", "could not prepare consent", error)
      })
  }

  /**
   * Holds the long-lived dependencies; invoke supplies the activity-specific view callbacks for
   * each new conductor.
   */
  class Factory(
    private val mPreferences: SharedPreferences,
    private val mConfiguration: Configuration,
    private val mPurStore: PurStore,
    private val mDidAcceptSetting: LiveSetting<Boolean>,
    private val mDidPrepareForAda: LiveSetting<Boolean>
  ) {
    operator fun invoke(
      activity: MainActivity,
      showView: (view: View) -> Unit,
      hideView: (view: View) -> Unit
    ): PurConductor {
      return PurConductor(
        mPreferences = mPreferences,
        mConfiguration = mConfiguration,
        activity = activity,
        showView = showView,
        hideView = hideView,
        mPurStore = mPurStore,
        mDidAcceptSetting = mDidAcceptSetting,
        mDidPrepareForAda = mDidPrepareForAda
      )
    }
  }
}
