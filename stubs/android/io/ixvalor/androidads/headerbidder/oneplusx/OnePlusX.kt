/*
 * Stand-in for io.ixvalor.androidads.headerbidder.oneplusx.OnePlusX (bundled ixvalor ad SDK,
 * missing from its partial sources): a header bidder that keeps the content URL but stays inactive,
 * so it is never requested.
 */
package io.ixvalor.androidads.headerbidder.oneplusx

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import io.ixvalor.androidads.adslots.AdSizeConfig
import io.ixvalor.androidads.adslots.AdSlotManagerConfig
import io.ixvalor.androidads.headerbidder.HeaderBidder
import io.ixvalor.androidads.util.ContentUrlReceiver

object OnePlusX : HeaderBidder(), ContentUrlReceiver {
    private var contentUrl = ""

    override fun setContentUrl(url: String) {
        contentUrl = url
    }

    override fun init(config: AdSlotManagerConfig) {
        active = false
    }

    override fun request() {
        answerReceived = true
        requestFinished()
    }

    override fun appendToAdCall(builder: AdManagerAdRequest.Builder, adSizeConfigs: ArrayList<AdSizeConfig>) {}

    override fun getNameOfHeaderBidder(): String = "OnePlusX"
}
