package io.ixvalor.androidads.adslots.banner

import android.content.Context
import android.view.View
import android.webkit.JavascriptInterface

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AppEventListener

import io.ixvalor.androidads.adslots.AdSlotConfig
import io.ixvalor.androidads.adslots.AdSlotManager
import io.ixvalor.androidads.adslots.BaseAdSlot
import io.ixvalor.androidads.adslots.customtargeting.CustomTargeting
import io.ixvalor.androidads.adslots.customtargeting.PositionTargeting

import java.util.Locale

import timber.log.Timber

/**
 * BannerAdSlot for banner ads.
 * BannerAdSlot is [BaseAdSlot]
 *
 * @param context
 * @param adSlotConfig [AdSlotConfig]
 * @see BaseAdSlot
 * @see AdSlotConfig
 */
open class BannerAdSlot(context: Context, adSlotConfig: AdSlotConfig) :
    BaseAdSlot(context, adSlotConfig) {

    /**
     * One ad view per slot; loadAd and reloadAd both reuse it.
     */
    var adView = AdManagerAdView(this.context)

    init {
        adView.adListener = BannerAdSlotListener(this)
        // Events sent by the creative go to handleAppEvent, which subclasses can override.
        adView.appEventListener = AppEventListener { name: String, info: String ->
            handleAppEvent(name, info)
        }
        // Runs in init so the ad unit and sizes are set before any loadAd or reloadAd.
        loadConfig()
    }

    private fun loadConfig() {
        adView.adUnitId = adSlotConfig.adUnit
        adView.setAdSizes(*adSlotConfig.adManagerAdSizes)

    }

    /**
     * Adds the ad view to this slot and loads the banner ad
     */
    override fun loadAd() {
        Timber.i(
            "loadad for adslot: %s called with adunit: %s",
            slotId,
            adView.adUnitId
        )
        // Meant to run once per slot: adding adView a second time throws, because it already has a
        // parent.
        addView(adView)
        // Targetings must be appended before build() so they are part of the request.
        appendCustomTargetings()
        adView.loadAd(adRequest.build())
    }

    /**
     * Reloading the ad
     */
    override fun reloadAd() {
        // Reuses the builder as it stands, without adding the view or appending targetings again.
        adView.loadAd(adRequest.build())
    }

    /**
     * returns a BannerAdSlot specific list of [CustomTargeting], containing the
     * position of this ad slot.
     * @return List of [CustomTargeting]
     */
    override fun getAdSlotSpecificTargetings(): List<CustomTargeting> {
        return listOf(PositionTargeting(adSlotConfig.position))
    }

    /**
     * Hiding the ad view
     */
    @JavascriptInterface
    fun hideAdView() {
        // GONE rather than INVISIBLE, so the hidden ad takes no layout space.
        adView.visibility = View.GONE
        Timber.i("hideAdView")
    }

    /**
     * handles events that happen if an appEvent of the ad occurs.
     * the event name is matched case-insensitively.
     *
     * @param name name of the appEvent
     * @param info information of the appEvent
     */
    open fun handleAppEvent(
        name: String,
        info: String?
    ) {
        Timber.i(
            "doAppEvent from ad received: $name ; $info"
        )
        // A null info becomes an empty string for logging only; the handover below still gets the
        // raw, possibly null, info.
        var infoText = ""
        if (info != null) {
            infoText = info
        }
        // Locale.ROOT keeps matching independent of the device locale. Names not listed are
        // ignored.
        when (name.lowercase(Locale.ROOT)) {
            "handoveradviewtotargeting" -> {
                AdSlotManager.handOverAdView(adView, info)
            }
            "handoveradviewtofacebook" -> {
                hideAdView()
            }
            "noad", "hideadview" -> {
                hideAdView()
            }
            "lineitemid" -> {
                Timber.i(
                    "AdRequest Info lineItemId: $infoText"
                )
            }
            "creativeid" -> {
                Timber.i(
                    "AdRequest Info creativeId: $infoText"
                )
            }
            "adunit" -> {
                Timber.i(
                    "AdRequest Info adunit: $infoText"
                )
            }
            "slot" -> {
                Timber.i(
                    "AdRequest Info slot: $infoText"
                )
            }
            "requestedadsizes" -> {
                Timber.i(
                    "AdRequest Info requestedAdSizes: $infoText"
                )
            }
            "handovertoautonative2" -> {
                // Logged as an error because this slot type has no handling for it.
                Timber.e("Autonative2 app event in BannerAdSlot: $infoText")
            }
            "sitedefault" -> {
                // Reported to listeners as empty, the same as a 1x1 ad in BannerAdSlotListener.
                for (listener in adSlotListeners) {
                    listener.onAdEmpty()
                }
            }
            "log" -> Timber.i(
                "Custom log message from ad received:\n$infoText"
            )
        }
    }
}
