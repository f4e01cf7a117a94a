/*
 * Loads an Ad Manager interstitial, optionally after a Prebid auction. load resolves the ad unit,
 * then the Melsalix config to apply the app-wide ad sound setting, then runs Prebid if the unit
 * asks for it and passes its targeting to AdManagerInterstitialAd.load. The loaded ad is kept in
 * adManagerInterstitialAd, which isLoaded and show both test, and load clears it first. A
 * loadingInProgress flag rejects overlapping loads until a success or failure event clears it.
 */
package com.melsalix.adIntegration.AdFormats;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.melsalix.adIntegration.AdUnit.MelsalixAdUnit;
import com.melsalix.adIntegration.Configuration;
import com.melsalix.adIntegration.ExternalConfiguration.AdsSoundSettingStates;
import com.melsalix.adIntegration.ExternalConfiguration.ConfigurationManager;
import com.melsalix.adIntegration.ExternalConfiguration.MelsalixConfig;
import com.melsalix.adIntegration.RemoteReporting.HttpExceptionReporter;
import com.melsalix.adIntegration.Melsalix;
import com.melsalix.adIntegration.exceptions.DfpLoadAdError;
import com.melsalix.adIntegration.exceptions.PreviousAdLoadIsInProgressException;
import com.melsalix.adIntegration.exceptions.UnexpectedRuntimeException;
import com.melsalix.adIntegration.exceptions.MelsalixException;
import com.melsalix.androidpromise.PromiseInPromiseCallback;
import com.melsalix.androidpromise.ThenCallbackWithoutPromise;

import java.util.Map;

import org.prebid.mobile.ResultCode;

public class MelsalixInterstitialAd extends  PrebidAdapter implements MelsalixInterstitialAdView {
    private AdManagerInterstitialAd adManagerInterstitialAd;
    protected boolean loadingInProgress = false;
    private MelsalixAdUnit adUnit;

    public MelsalixInterstitialAd(Context context) throws MelsalixException {
        super(context);
        // The Mobile Ads SDK is initialized on every construction, before any load.
        MobileAds.initialize(context);
    }

    /**
     * A call while a load is pending fails at once with PreviousAdLoadIsInProgressException and
     * leaves the stored listener in place.
     */
    public void load(String adUnitName, MelsalixInterstitialAdListener listener) {
        if (loadingInProgress) {
            listener.onAdFailedToLoad(this, new PreviousAdLoadIsInProgressException());
            return;
        } else {
            loadingInProgress = true;
        }
        this.listener = listener;

        // Clearing the previous ad makes isLoaded false during the new load, so show does nothing
        // until it succeeds.
        adManagerInterstitialAd = null;

        MelsalixInterstitialAd ad = this;
        // The ad unit is stored first. Then the Melsalix config is fetched only to apply the
        // sound setting, and the ad unit is passed on unchanged to start loading.
        ConfigurationManager.getAdUnit(adUnitName, context)
                .done(adUnit -> this.adUnit = adUnit)
                .then((PromiseInPromiseCallback<MelsalixAdUnit, Object>) adUnit -> ConfigurationManager.getMelsalixConfig(context)
                        .then((ThenCallbackWithoutPromise<MelsalixConfig, MelsalixAdUnit>) config -> {
                            useAdsSoundSettingFrom(config);
                            // The config step returns the ad unit it was given, so the next done
                            // still receives a MelsalixAdUnit.
                            return adUnit;
                        })
                )
                .done(adUnit -> {
                    createPublisherInterstitialAdAndTryToLoad();
                })
                .fail((Exception e) -> {
                    ad.handleExceptions(e);
                });
    }

    @Override
    public void show() {
        if (isLoaded()) {
            // The context must be an Activity for this cast to succeed.
            adManagerInterstitialAd.show((Activity) context);
        }
    }

    /**
     * Check if ad was loaded.
     */
    @Override
    public boolean isLoaded() {
        // Stays true after show; only the next load clears it.
        return adManagerInterstitialAd != null;
    }

    @Override
    public String getAdUnitId() {
        return adUnit.getFullDfpAdUnitId();
    }

    @Override
    public AdManagerInterstitialAd getAdView() {
        return adManagerInterstitialAd;
    }

    public boolean isLoadingInProgress() {
        return loadingInProgress;
    }

    /**
     * Unlike the banner, the request is built and sent even when the listener is null; on the
     * direct path targetingMap and prebidResultCode are null.
     */
    private void callDfp(Map<String, String> targetingMap, ResultCode prebidResultCode) {
        AdManagerAdRequest request = null;

        request = new RequestBuilder(listener, adUnit, prebidResultCode)
                .setKeyValuesFromPrebid(targetingMap)
                .build();
        Melsalix.log(request.getCustomTargeting().toString());

        AdManagerInterstitialAd.load(context, adUnit.getDfpAdUnitId(), request,
                new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
                        // The ad is stored before the listener is told, so the listener's
                        // onAdLoaded can call show.
                        adManagerInterstitialAd = interstitialAd;
                        Melsalix.log("onAdLoaded (banner or interstitial) has been called.");
                        produceSuccessEvents();

                        // Without a listener the ad is shown as soon as it is loaded.
                        if (listener == null)
                            show();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Melsalix.log("Layout Interstitial event onAdFailedToLoad called: " + loadAdError);
                        produceLoadFailEvent(new DfpLoadAdError(loadAdError));
                    }
                });
    }

    private void callDfp() {
        callDfp(null, null);
    }

    /**
     * getRtaAuction decides whether Prebid runs first; the Prebid callback forwards its result
     * code and targeting to callDfp.
     */
    private void createPublisherInterstitialAdAndTryToLoad() {
        if (adUnit.getRtaAuction()) {
            callPrebid(adUnit.getPrebidInterstitialAdUnit(), (prebidResultCode, targetingMap) -> {
                Melsalix.log("Prebid result: " + prebidResultCode.toString());
                callDfp(targetingMap, prebidResultCode);
            });
        } else {
            callDfp();
        }
    }

    // TODO: repeater; shared with Banner - move to a superclass.
    private void handleExceptions(Exception e) {
        // A MelsalixException is passed to the listener as it is; any other exception is wrapped
        // in UnexpectedRuntimeException and also sent to the remote error reporter.
        Melsalix.logError(e);
        MelsalixException yp = null;
        if (e instanceof MelsalixException) {
            yp = (MelsalixException) e;
        } else {
            yp = new UnexpectedRuntimeException(e);
            new HttpExceptionReporter(Configuration.getErrorReporterUrl(), Configuration.getErrorReporterApiKey())
                    .report(e);
        }
        produceLoadFailEvent(yp);
    }

    /**
     * The flag is cleared before the listener is told, so the listener may call load again from
     * the callback.
     */
    private void produceLoadFailEvent(MelsalixException ex) {
        loadingInProgress = false;
        if (listener != null) {
            ((MelsalixInterstitialAdListener) listener).onAdFailedToLoad(this, ex);
        }
    }

    private void produceSuccessEvents() {
        loadingInProgress = false;
        if (listener != null) {
            ((MelsalixInterstitialAdListener) listener).onAdLoaded(this);
        }
    }

    /**
     * RESPECT_USER_SOUND_SETTING leaves the SDK mute state unchanged; MUTE mutes ads, and any
     * other state unmutes them.
     */
    private void useAdsSoundSettingFrom(MelsalixConfig config) {
        AdsSoundSettingStates adsSoundSetting = config.getAdsSoundSetting();
        if (adsSoundSetting != AdsSoundSettingStates.RESPECT_USER_SOUND_SETTING) {
            MobileAds.setAppMuted(adsSoundSetting == AdsSoundSettingStates.MUTE);
        }
    }
}
