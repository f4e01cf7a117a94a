/*
 * Adds AdaUtil.LIBRARY_VERSION to an ad request under targeting key adalibversion, so each request
 * carries the library version string.
 */
package io.ixvalor.androidads.adslots.customtargeting

import com.google.android.gms.ads.admanager.AdManagerAdRequest

import io.ixvalor.androidads.util.AdaUtil

class VersionTargeting : CustomTargeting {
    override fun addCustomTargeting(builder: AdManagerAdRequest.Builder) {
        builder.addCustomTargeting(
            "adalibversion",
            AdaUtil.LIBRARY_VERSION
        )
    }
}
