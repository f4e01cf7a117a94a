/*
 * Holds the autonative slot settings and marks the base config as autonative; baseUrl, ratio and
 * customBrowser come from the constructor, while teaserId and targetUrl start empty and are filled
 * by the slot's handover event.
 */
package io.ixvalor.androidads.adslots.autonative

import io.ixvalor.androidads.adslots.AdSlotConfig
import io.ixvalor.androidads.adslots.DeviceType

class AutonativeConfig(position: Int, isIndexPage: Boolean, baseUrl: String, ratio: AutonativeRatio, customBrowser: AutonativeBrowser?, deviceType: DeviceType = DeviceType.PHONE ) :
    AdSlotConfig(position, isIndexPage, false, deviceType) {
    var baseUrl = ""
    var targetUrl = ""
    val customBrowser: AutonativeBrowser?
    var teaserId = 0
    val ratio:AutonativeRatio
    init {
        this.isAutonative = true
        this.baseUrl = baseUrl
        this.ratio = ratio
        this.customBrowser = customBrowser
    }

}
