/*
 * Stand-in for io.ixvalor.androidads.adslots.customtargeting.NPATargeting (bundled ixvalor ad SDK,
 * missing from its partial sources): asks for non-personalised ads ("npa" = "1") while the
 * AdSlotManager says so.
 */
package io.ixvalor.androidads.adslots.customtargeting

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import io.ixvalor.androidads.adslots.AdSlotManager

class NPATargeting : CustomTargeting {
    override fun addCustomTargeting(builder: AdManagerAdRequest.Builder) {
        if (AdSlotManager.nonPersonalizedAdsStatus) builder.addCustomTargeting("npa", "1")
    }
}
