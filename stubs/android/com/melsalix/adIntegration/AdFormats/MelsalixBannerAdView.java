/*
 * Stand-in for com.melsalix.adIntegration.AdFormats.MelsalixBannerAdView (Melsalix ad SDK, not
 * served here).
 */
package com.melsalix.adIntegration.AdFormats;

import com.google.android.gms.ads.admanager.AdManagerAdView;

public interface MelsalixBannerAdView {
    AdManagerAdView getAdView();

    String getAdUnitId();
}
