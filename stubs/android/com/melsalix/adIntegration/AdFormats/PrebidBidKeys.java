/*
 * Stand-in for com.melsalix.adIntegration.AdFormats.PrebidBidKeys (Melsalix ad SDK, not served
 * here): the Prebid targeting keys it reads.
 */
package com.melsalix.adIntegration.AdFormats;

public enum PrebidBidKeys {
    size("hb_size"),
    cacheId("hb_cache_id");

    public final String key;

    PrebidBidKeys(String key) {
        this.key = key;
    }
}
