/*
 * Stand-in for io.ixvalor.androidads.adslots.interstitial.InterstitialConfig (bundled ixvalor ad
 * SDK, missing from its partial sources).
 */
package io.ixvalor.androidads.adslots.interstitial

import io.ixvalor.androidads.adslots.AdSlotConfig
import io.ixvalor.androidads.adslots.DeviceType

class InterstitialConfig(
    position: Int = 0,
    isIndexPage: Boolean = false,
    deviceType: DeviceType = DeviceType.PHONE
) : AdSlotConfig(position, isIndexPage, false, deviceType)
