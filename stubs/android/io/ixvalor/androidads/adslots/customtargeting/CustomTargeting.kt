/*
 * Stand-in for io.ixvalor.androidads.adslots.customtargeting.CustomTargeting (bundled ixvalor ad
 * SDK, missing from its partial sources).
 */
package io.ixvalor.androidads.adslots.customtargeting

import com.google.android.gms.ads.admanager.AdManagerAdRequest

interface CustomTargeting {
    fun addCustomTargeting(builder: AdManagerAdRequest.Builder)
}
