/*
 * Copies AdSlotManager.contentUrl into an ad request builder under targeting key
 * content_url_mobile, reading it on every call.
 */
package io.ixvalor.androidads.adslots.customtargeting

import com.google.android.gms.ads.admanager.AdManagerAdRequest

import io.ixvalor.androidads.adslots.AdSlotManager

class ContentUrlTargeting : CustomTargeting {
    override fun addCustomTargeting(builder: AdManagerAdRequest.Builder) {
        builder.addCustomTargeting("content_url_mobile", AdSlotManager.contentUrl)
    }
}
