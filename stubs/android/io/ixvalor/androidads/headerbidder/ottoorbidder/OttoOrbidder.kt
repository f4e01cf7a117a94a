/*
 * Stand-in for io.ixvalor.androidads.headerbidder.ottoorbidder.OttoOrbidder (bundled ixvalor ad
 * SDK, missing from its partial sources): a header bidder that stays inactive, so it is never
 * requested.
 */
package io.ixvalor.androidads.headerbidder.ottoorbidder

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import io.ixvalor.androidads.adslots.AdSizeConfig
import io.ixvalor.androidads.adslots.AdSlotManagerConfig
import io.ixvalor.androidads.headerbidder.HeaderBidder

object OttoOrbidder : HeaderBidder() {
    override fun init(config: AdSlotManagerConfig) {
        active = false
    }

    override fun request() {
        answerReceived = true
        requestFinished()
    }

    override fun appendToAdCall(builder: AdManagerAdRequest.Builder, adSizeConfigs: ArrayList<AdSizeConfig>) {}

    override fun getNameOfHeaderBidder(): String = "OttoOrbidder"
}
