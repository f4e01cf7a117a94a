/*
 * Stand-in for com.melsalix.adIntegration.AdFormats.MelsalixInterstitialAdListener (Melsalix ad
 * SDK, not served here).
 */
package com.melsalix.adIntegration.AdFormats;

import com.melsalix.adIntegration.exceptions.MelsalixException;

public interface MelsalixInterstitialAdListener extends MelsalixAdListener {
    void onAdLoaded(MelsalixInterstitialAdView view);

    void onAdFailedToLoad(MelsalixInterstitialAdView view, MelsalixException error);
}
