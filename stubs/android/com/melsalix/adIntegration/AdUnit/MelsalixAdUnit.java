/*
 * Stand-in for com.melsalix.adIntegration.AdUnit.MelsalixAdUnit (Melsalix ad SDK, not served
 * here): one configured ad unit, with its Ad Manager id, Prebid config id, sizes and key values.
 */
package com.melsalix.adIntegration.AdUnit;

import com.google.android.gms.ads.AdSize;
import com.melsalix.adIntegration.exceptions.NotValidMelsalixAdUnitIdException;

import java.util.LinkedHashMap;
import java.util.Map;

public class MelsalixAdUnit {
    public AdSize[] availableBannerSizes;

    private final String mDfpAdUnitId;
    private final String mPrebidConfigId;
    private final Map<String, String> mCustomTargeting = new LinkedHashMap<>();
    private boolean mRtaAuction;
    private int mDfpAdRequestTimeoutInMs;

    public MelsalixAdUnit(String dfpAdUnitId, String prebidConfigId, AdSize adSize)
            throws NotValidMelsalixAdUnitIdException {
        this(dfpAdUnitId, prebidConfigId, new AdSize[]{adSize});
    }

    public MelsalixAdUnit(String dfpAdUnitId, String prebidConfigId, AdSize[] adSizes)
            throws NotValidMelsalixAdUnitIdException {
        if (dfpAdUnitId == null || !dfpAdUnitId.startsWith("/")) {
            throw new NotValidMelsalixAdUnitIdException(dfpAdUnitId);
        }
        mDfpAdUnitId = dfpAdUnitId;
        mPrebidConfigId = prebidConfigId;
        availableBannerSizes = adSizes;
    }

    public String getDfpAdUnitId() {
        return mDfpAdUnitId;
    }

    public String getFullDfpAdUnitId() {
        return mDfpAdUnitId;
    }

    public boolean getRtaAuction() {
        return mRtaAuction;
    }

    public void setRtaAuction(boolean rtaAuction) {
        mRtaAuction = rtaAuction;
    }

    public String getPrebidBannerAdUnit() {
        return mPrebidConfigId;
    }

    public String getPrebidInterstitialAdUnit() {
        return mPrebidConfigId;
    }

    public void setDfpAdRequestTimeoutInMs(int timeoutInMs) {
        mDfpAdRequestTimeoutInMs = timeoutInMs;
    }

    public void addCustomTargeting(String key, String value) {
        mCustomTargeting.put(key, value);
    }

    public Map<String, String> getCustomTargeting() {
        return mCustomTargeting;
    }
}
