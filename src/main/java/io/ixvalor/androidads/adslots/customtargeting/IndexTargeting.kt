/*
 * Marks an ad request with key ind, set to yes for an index page and no otherwise.
 */
package io.ixvalor.androidads.adslots.customtargeting

import com.google.android.gms.ads.admanager.AdManagerAdRequest

class IndexTargeting(val isIndexPage: Boolean) : CustomTargeting {

    override fun addCustomTargeting(builder: AdManagerAdRequest.Builder) {
        builder.addCustomTargeting("ind", if (isIndexPage) "yes" else "no")
    }
}
