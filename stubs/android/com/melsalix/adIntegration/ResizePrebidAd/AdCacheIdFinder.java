/*
 * Stand-in for com.melsalix.adIntegration.ResizePrebidAd.AdCacheIdFinder (Melsalix ad SDK, not
 * served here). No Prebid creative is ever served here, so the id is never found.
 */
package com.melsalix.adIntegration.ResizePrebidAd;

import android.view.View;

public final class AdCacheIdFinder {
    private AdCacheIdFinder() {
    }

    public static void findPrebidCacheId(View adView, String cacheId, AdCacheIdFinderListener listener) {
        listener.idWasNotFound(new Exception("Prebid cache id " + cacheId + " not found in the ad view"));
    }
}
