package io.ixvalor.androidads.adslots.banner

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

import timber.log.Timber

/**
 * internal listener for the banner ad slot.
 * forwards the ad events of the banner ad view to the listeners of the ad slot.
 * a loaded 1x1 ad is reported as empty.
 */
class BannerAdSlotListener
/**
 * constructor
 * @param adSlot the banner ad slot whose ad view is listened on
 * @see AdListener
 */(var adSlot: BannerAdSlot) : AdListener() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Timber.e("BannerAdSlot failed to load: %s", adError)
        for (adSlotListener in adSlot.adSlotListeners) {
            // Listeners get the error as text, not the LoadAdError object.
            adSlotListener.onAdFailedToLoad(adError.toString())
        }
    }

    override fun onAdOpened() {
        for (adSlotListener in adSlot.adSlotListeners) {
            adSlotListener.onAdOpened()
        }
    }

    override fun onAdClicked() {
        for (adSlotListener in adSlot.adSlotListeners) {
            adSlotListener.onAdClicked()
        }
    }

    override fun onAdClosed() {
        for (adSlotListener in adSlot.adSlotListeners) {
            adSlotListener.onAdClosed()
        }
    }

    override fun onAdLoaded() {
        Timber.i("BannerAdSlot loaded")

        // Uses the ad size in dp of the loaded ad. Each load reports exactly one of onAdEmpty or
        // onAdLoaded, never both.
        if (adSlot.adView.adSize?.width == 1 && adSlot.adView.adSize?.height == 1) { // returned ad was a 1x1 (MetaView)
            for (adSlotListener in adSlot.adSlotListeners) {
                adSlotListener.onAdEmpty()
            }
        } else { // returned ad was a normal ad
            for (adSlotListener in adSlot.adSlotListeners) {
                adSlotListener.onAdLoaded()
            }
        }


    }
}
