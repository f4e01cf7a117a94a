/*
 * Stand-in for com.melsalix.adIntegration.AdFormats.MelsalixInterstitialAdView (Melsalix ad SDK,
 * not served here).
 */
package com.melsalix.adIntegration.AdFormats;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

public interface MelsalixInterstitialAdView {
    void show();

    boolean isLoaded();

    String getAdUnitId();

    AdManagerInterstitialAd getAdView();
}
