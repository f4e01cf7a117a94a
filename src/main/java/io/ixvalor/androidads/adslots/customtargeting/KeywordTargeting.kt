/*
 * Adds the keywords to an ad request as one comma-joined value under key kw, so [a, b] gives a,b.
 */
package io.ixvalor.androidads.adslots.customtargeting

import com.google.android.gms.ads.admanager.AdManagerAdRequest

class KeywordTargeting(private val keywords: List<String>) : CustomTargeting {

    override fun addCustomTargeting(builder: AdManagerAdRequest.Builder) {
        builder.addCustomTargeting("kw", keywords.joinToString(","))
    }
}
