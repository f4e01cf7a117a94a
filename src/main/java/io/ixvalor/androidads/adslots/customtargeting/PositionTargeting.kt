/*
 * Adds the slot position to an ad request under targeting key pos as a decimal string.
 */
package io.ixvalor.androidads.adslots.customtargeting

import com.google.android.gms.ads.admanager.AdManagerAdRequest

class PositionTargeting(private val position: Int) : CustomTargeting {

    override fun addCustomTargeting(builder: AdManagerAdRequest.Builder) {
        builder.addCustomTargeting("pos", position.toString())
    }
}
