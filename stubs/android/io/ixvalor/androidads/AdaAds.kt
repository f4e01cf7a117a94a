/*
 * Stand-in for io.ixvalor.androidads.AdaAds, the entry point of the bundled ixvalor ad SDK (missing
 * from its partial sources): hands out the SDK's AdSlotManager.
 */
package io.ixvalor.androidads

import io.ixvalor.androidads.adslots.AdSlotManager
import io.ixvalor.androidads.adslots.AdaAdsInterface

object AdaAds {
    @JvmStatic
    fun getAdsInterface(): AdaAdsInterface = AdSlotManager
}
