/*
 * Stand-in for com.melsalix.adIntegration.AdFormats.MelsalixBannerAdListener (Melsalix ad SDK,
 * not served here).
 */
package com.melsalix.adIntegration.AdFormats;

import com.melsalix.adIntegration.exceptions.MelsalixException;

public interface MelsalixBannerAdListener extends MelsalixAdListener {
    void onAdLoaded(MelsalixBannerAdView view);

    void onAdFailedToLoad(MelsalixBannerAdView view, MelsalixException error);

    void onAdOpened(MelsalixBannerAdView view);

    void onAdClosed(MelsalixBannerAdView view);

    void onAdClicked(MelsalixBannerAdView view);

    void onAdImpression(MelsalixBannerAdView view);
}
