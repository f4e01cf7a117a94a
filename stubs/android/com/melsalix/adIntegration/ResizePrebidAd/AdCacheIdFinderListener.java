/*
 * Stand-in for com.melsalix.adIntegration.ResizePrebidAd.AdCacheIdFinderListener (Melsalix ad SDK,
 * not served here).
 */
package com.melsalix.adIntegration.ResizePrebidAd;

public interface AdCacheIdFinderListener {
    void idWasFound();

    void idWasNotFound(Exception error);
}
