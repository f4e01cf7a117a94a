/*
 * Loads one full-screen Ad Manager interstitial for a config and shows it at most once per load
 * cycle. loadAd appends targetings, builds the request and loads asynchronously. The load callback
 * stores the ad, reports success or failure to the slot's listeners, and shows the ad right away
 * when showInterstitial is true. The showed flag limits showAd to a single attempt until reloadAd
 * clears it and loads again. Dismissing the ad clears the stored ad and reports onAdClosed.
 */
package io.ixvalor.androidads.adslots.interstitial

import android.app.Activity
import android.content.Context

import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback

import io.ixvalor.androidads.adslots.BaseAdSlot
import io.ixvalor.androidads.adslots.customtargeting.CustomTargeting

import timber.log.Timber

/**
 * The interstitial ad unit shows a full-screen ad to your users at natural transition points in your app, such as between activities or during the pauses of an in-progress activity.
 */
class InterstitialAdSlot(
    context: Context, adSlotConfig: InterstitialConfig,
    val showInterstitial: Boolean
) : BaseAdSlot(context, adSlotConfig) {
    /**
     * Holds the ad from the last successful load; it is null before loading, after a failed load
     * and after dismissal.
     */
    private var adManagerInterstitialAd: AdManagerInterstitialAd? = null
    private var showed = false
    fun showAd() {
        // The flag is set before the ad is checked, so a call made while the ad is still null also
        // counts as the one attempt until reloadAd.
        if (!showed) {
            showed = true
            if (adManagerInterstitialAd != null) {
                // The context must be an Activity here, or the cast throws.
                adManagerInterstitialAd?.show(context as Activity)
            } else {
                Timber.d("The interstitial ad wasn't ready yet.")
            }
        }
    }

    public override fun loadAd() {
        appendCustomTargetings()
        AdManagerInterstitialAd.load(
            context,
            adSlotConfig.adUnit,
            adRequest.build(),
            object : AdManagerInterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Timber.e(adError.message)
                    for (adSlotListener in adSlotListeners) {
                        adSlotListener.onAdFailedToLoad(adError.toString())
                    }
                    adManagerInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                    Timber.i("InterstitialAd was loaded.")
                    adManagerInterstitialAd = interstitialAd
                    // On dismissal the ad reference is dropped so it cannot be shown twice, and
                    // listeners receive onAdClosed.
                    adManagerInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            adManagerInterstitialAd = null
                            for (adSlotListener in adSlotListeners) {
                                adSlotListener.onAdClosed()
                            }
                        }
                    }
                    for (adSlotListener in adSlotListeners) {
                        adSlotListener.onAdLoaded()
                    }
                    // Listeners already got onAdLoaded when the automatic show runs.
                    if (showInterstitial) {
                        showAd()
                    }
                }
            })
    }

    override fun reloadAd() {
        // Cleared before loading so the new ad can be shown by showAd or by the auto-show in the
        // load callback.
        showed = false
        loadAd()
    }

    override fun getAdSlotSpecificTargetings(): List<CustomTargeting> {
        // Interstitials add no slot-specific targeting keys.
        return emptyList()
    }
}
