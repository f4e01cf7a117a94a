/*
 * Loads a banner ad through Ad Manager, optionally running a Prebid auction first. load resolves
 * the ad unit configuration asynchronously, builds a fresh AdManagerAdView, then either sends the
 * Prebid targeting with the Ad Manager request or requests directly. When Ad Manager reports a
 * load, the view is resized, first from the creative size Prebid finds in the view, else from the
 * bid's parsed size once its cache id is found, and only then is the listener told onAdLoaded. The
 * loadingInProgress flag blocks overlapping loads and is cleared only by produceSuccessEvents and
 * produceLoadFailEvent.
 */
package com.melsalix.adIntegration.AdFormats;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.melsalix.adIntegration.AdUnit.MelsalixAdUnit;
import com.melsalix.adIntegration.Configuration;
import com.melsalix.adIntegration.ExternalConfiguration.ConfigurationManager;
import com.melsalix.adIntegration.RemoteReporting.HttpExceptionReporter;
import com.melsalix.adIntegration.ResizePrebidAd.AdCacheIdFinder;
import com.melsalix.adIntegration.ResizePrebidAd.AdCacheIdFinderListener;
import com.melsalix.adIntegration.Melsalix;
import com.melsalix.adIntegration.exceptions.ContextException;
import com.melsalix.adIntegration.exceptions.DfpLoadAdError;
import com.melsalix.adIntegration.exceptions.PreviousAdLoadIsInProgressException;
import com.melsalix.adIntegration.exceptions.UnexpectedRuntimeException;
import com.melsalix.adIntegration.exceptions.MelsalixException;

import java.util.Map;

import org.prebid.mobile.ResultCode;
import org.prebid.mobile.addendum.AdViewUtils;
import org.prebid.mobile.addendum.PbFindSizeError;

public class MelsalixBannerAd extends PrebidAdapter implements MelsalixBannerAdView {
    private AdManagerAdView adManagerAdView;
    /**
     * Cache id read from the Prebid targeting; resizePrebidAd searches the loaded view for it.
     */
    private String prebidAdCacheId;
    /**
     * Width and height from the last successful bid's size key; they start at 0, and while either
     * is 0 resizePrebidAd keeps the view's configured sizes.
     */
    private int prebidAdWidth;
    private int prebidAdHeight;
    protected boolean loadingInProgress = false;
    private MelsalixAdUnit adUnit;

    public MelsalixBannerAd(Context context) throws MelsalixException {
        super(context);
    }

    /**
     * A second call while a load is pending reports PreviousAdLoadIsInProgressException to the new
     * listener and returns without replacing the stored listener.
     */
    public void load(String adUnitName, MelsalixBannerAdListener listener) {
        if (loadingInProgress) {
            listener.onAdFailedToLoad(this, new PreviousAdLoadIsInProgressException());
            return;
        } else {
            loadingInProgress = true;
        }
        this.listener = listener;

        MelsalixBannerAd ad = this;
        // The done callbacks run in order, so this.adUnit is set before the second one creates the
        // view, which reads its banner sizes and auction setting.
        ConfigurationManager.getAdUnit(adUnitName, context)
                .done((MelsalixAdUnit adUnit) -> this.adUnit = adUnit)
                .done((MelsalixAdUnit adUnit) -> {
                    createAdManagerAdViewAndTryToLoadAd();
                })
                .fail((Exception e) -> {
                    ad.handleExceptions(e);
                });
    }

    @Override
    public AdManagerAdView getAdView() {
        return adManagerAdView;
    }

    @Override
    public String getAdUnitId() {
        return adUnit.getFullDfpAdUnitId();
    }

    /**
     * The listener is cleared first, so any Ad Manager callback arriving after destroy finds it
     * null and is dropped; loadingInProgress is left as it is.
     */
    public void destroy() {
        listener = null;
        if (adManagerAdView != null) {
            adManagerAdView.destroy();
            adManagerAdView = null;
        }
    }

    public boolean isLoadingInProgress() {
        return loadingInProgress;
    }

    /**
     * Resolves the same configuration as load but only hands its banner sizes to the consumer, or
     * null if the lookup fails; load state is untouched.
     */
    public void getAdSizes(String adUnitName, Consumer<AdSize[]> accept) {
        ConfigurationManager.getAdUnit(adUnitName, context)
                .done(adUnit ->
                        accept.accept(adUnit.availableBannerSizes))
                .fail(e ->
                        accept.accept(null));

    }

    /**
     * A size value such as "300x250" splits on 'x' into width 300 and height 250; nothing is
     * stored unless Prebid returned SUCCESS.
     */
    private void savePrebidAdSize(Map<String, String> targetingMap, ResultCode prebidResultCode) {
        if (targetingMap == null) return;
        String strPrebidSize = targetingMap.get(PrebidBidKeys.size.key);
        if (prebidResultCode == ResultCode.SUCCESS && strPrebidSize != null) {
            String[] array = strPrebidSize.split("x");
            prebidAdWidth = Integer.parseInt(array[0]);
            prebidAdHeight = Integer.parseInt(array[1]);
        }
    }

    /**
     * The request is skipped when the view was destroyed or the listener cleared in the meantime,
     * for example by destroy during the Prebid auction; on the direct path targetingMap and
     * prebidResultCode are both null.
     */
    private void callDfp(Map<String, String> targetingMap, ResultCode prebidResultCode) {
        if (adManagerAdView != null && listener != null) {
            AdManagerAdRequest request = new RequestBuilder(listener, adUnit, prebidResultCode)
                    .setKeyValuesFromPrebid(targetingMap)
                    .build();
            Melsalix.log(request.getCustomTargeting().toString());
            adManagerAdView.setAdUnitId(adUnit.getDfpAdUnitId());
            adManagerAdView.loadAd(request);
        }
    }

    private void callDfp() {
        callDfp(null, null);
    }

    /**
     * getRtaAuction decides whether a Prebid auction runs before the Ad Manager request.
     */
    private void createAdManagerAdViewAndTryToLoadAd() throws Exception {
        createAdManagerAdView();
        if (adUnit.getRtaAuction()) {
            callPrebid(adUnit.getPrebidBannerAdUnit(),
                (prebidResultCode, targetingMap) -> {
                    Melsalix.log("Prebid result: " + prebidResultCode.toString());
                    // The cache id and size are saved before callDfp so they are ready when
                    // onAdLoaded triggers resizeAd.
                    prebidAdCacheId = getPrebidAdCacheIdFromTargeting(targetingMap);
                    savePrebidAdSize(targetingMap, prebidResultCode);
                    callDfp(targetingMap, prebidResultCode);
                });
        } else {
            callDfp();
        }
    }

    /**
     * MelsalixExceptions go to the listener unchanged. Anything else is wrapped and also reported
     * to the remote error reporter.
     */
    private void handleExceptions(Exception e) {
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
     * Success applies the size Prebid found in the view; failure falls back to the cache-id search
     * in resizePrebidAd.
     */
    private void resizeAd() {
        AdViewUtils.findPrebidCreativeSize(adManagerAdView, new AdViewUtils.PbFindSizeListener() {
            @Override
            public void success(int width, int height) {
                adManagerAdView.setAdSizes(new AdSize(width, height));
                produceSuccessEvents();
            }

            @Override
            public void failure(@NonNull PbFindSizeError pbFindSizeError) {
                resizePrebidAd();
            }
        });
    }

    /**
     * Both outcomes end in produceSuccessEvents, so a resize problem never turns a loaded ad into
     * a load failure.
     */
    private void resizePrebidAd() {
        AdCacheIdFinder.findPrebidCacheId(adManagerAdView, prebidAdCacheId,
                new AdCacheIdFinderListener() {
            @Override
            public void idWasFound() {
                    if (prebidAdHeight != 0 && prebidAdWidth != 0) {
                        adManagerAdView.setAdSizes(new AdSize(prebidAdWidth, prebidAdHeight));
                        Melsalix.log("setAdSizes called with size: " +prebidAdWidth+ "x" +prebidAdHeight);
                    }
                    produceSuccessEvents();
                }
                @Override
                public void idWasNotFound(Exception error) {
                    Melsalix.log("setAdSizes not called");
                    produceSuccessEvents(); }
        });
    }

    /**
     * validateContext may throw ContextException before anything is built; an earlier view is
     * destroyed so a reload always works on a new one.
     */
    private void createAdManagerAdView() throws ContextException {
        validateContext();
        if (adManagerAdView != null) {
            adManagerAdView.destroy();
        }
        adManagerAdView = new AdManagerAdView(context);
        adManagerAdView.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                Melsalix.log("onAdClosed has been called.");
                if (listener != null) {
                    ((MelsalixBannerAdListener)listener).onAdClosed(MelsalixBannerAd.this);
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Ad Manager's error is wrapped in DfpLoadAdError, and the in-progress flag is
                // cleared.
                produceLoadFailEvent(new DfpLoadAdError(loadAdError));
            }

            @Override
            public void onAdOpened() {
                Melsalix.log("onAdOpened has been called.");
                if (listener != null) {
                    ((MelsalixBannerAdListener)listener).onAdOpened(MelsalixBannerAd.this);
                }
            }

            @Override
            public void onAdLoaded() {
                // The listener is not told here; resizeAd and its fallback send onAdLoaded after
                // sizing.
                resizeAd();
            }

            @Override
            public void onAdClicked() {
                if (listener != null) {
                    ((MelsalixBannerAdListener)listener).onAdClicked(MelsalixBannerAd.this);
                }
            }

            @Override
            public void onAdImpression() {
                if (listener != null) {
                    ((MelsalixBannerAdListener)listener).onAdImpression(MelsalixBannerAd.this);
                }
            }
        });

        // Requires adUnit to be set already, as load ensures.
        adManagerAdView.setAdSizes(adUnit.availableBannerSizes);
    }

    /**
     * The flag is cleared before the listener runs, so the listener may start a new load from
     * inside the callback.
     */
    private void produceLoadFailEvent(MelsalixException ex) {
        loadingInProgress = false;
        if (listener != null) {
            ((MelsalixBannerAdListener)listener).onAdFailedToLoad(this, ex);
        }
    }

    /**
     * Same order as produceLoadFailEvent: clear the flag, then notify.
     */
    private void produceSuccessEvents() {
        loadingInProgress = false;
        if (listener != null) {
            ((MelsalixBannerAdListener)listener).onAdLoaded(this);
        }
    }

}
