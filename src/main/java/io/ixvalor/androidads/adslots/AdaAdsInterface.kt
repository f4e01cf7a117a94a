/*
 * Declares the ad library's public contract: factories that build banner, interstitial and
 * autonative slots from a Context and a config, plus calls that load and reload slots, register
 * listeners and set page, consent and child-directed settings.
 */
package io.ixvalor.androidads.adslots

import android.content.Context
import android.view.View

import io.ixvalor.androidads.AdaAdsListener
import io.ixvalor.androidads.adslots.autonative.AutonativeAdSlot
import io.ixvalor.androidads.adslots.autonative.AutonativeConfig
import io.ixvalor.androidads.adslots.banner.BannerAdSlot
import io.ixvalor.androidads.adslots.interstitial.InterstitialAdSlot
import io.ixvalor.androidads.adslots.interstitial.InterstitialConfig
import io.ixvalor.androidads.exceptions.NotInitialisedException

interface AdaAdsInterface {
    fun createBannerAdSlot(context: Context, config: AdSlotConfig): BannerAdSlot
    fun enableConsentManager()
    /**
     * Whether the interstitial shows is passed as its own flag here, separate from its config.
     */
    fun createInterstitialAdSlot(
        context: Context,
        config: InterstitialConfig,
        showInterstitial: Boolean
    ): InterstitialAdSlot

    /**
     * Kotlin has no checked exceptions, so this annotation only makes Java callers catch or
     * declare NotInitialisedException.
     */
    @Throws(NotInitialisedException::class)
    fun createAutonativeAdSlot(
        context: Context,
        config: AutonativeConfig,
        view: View
    ): AutonativeAdSlot

    fun loadAdSlot(adSlot: BaseAdSlot)

    fun addListener(listener: AdaAdsListener)
    fun setup(config: AdSlotManagerConfig)

    fun setNetId(domain: String, interaction: String, appId: String, netId: String, url: String)

    fun setContentUrl(contentUrl: String)

    fun setIsChild(isChild: Boolean)
    /**
     * Takes the child flag again alongside the non-personalised flag, apart from setIsChild above.
     */
    fun setNonPersonalizedAdsStatus(presentNonPersonalizedAds: Boolean, isChild: Boolean)

    fun reloadAds()

    fun setNewPageImpression(adUnit: String, activityContext: Context?)

    fun reloadHeaderBidder()

    fun reloadAdSlot(adSlot: BaseAdSlot)
}
