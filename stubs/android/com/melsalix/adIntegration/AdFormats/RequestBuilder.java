/*
 * Stand-in for com.melsalix.adIntegration.AdFormats.RequestBuilder (Melsalix ad SDK, not served
 * here): builds the Ad Manager request from the listener's builder, the ad unit's configured key
 * values and, after a successful Prebid auction, the Prebid key values.
 */
package com.melsalix.adIntegration.AdFormats;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.melsalix.adIntegration.AdUnit.MelsalixAdUnit;

import java.util.Map;

import org.prebid.mobile.ResultCode;

public class RequestBuilder {
    private final MelsalixAdListener mListener;
    private final MelsalixAdUnit mAdUnit;
    private final ResultCode mPrebidResultCode;
    private Map<String, String> mPrebidKeyValues;

    public RequestBuilder(MelsalixAdListener listener, MelsalixAdUnit adUnit, ResultCode prebidResultCode) {
        mListener = listener;
        mAdUnit = adUnit;
        mPrebidResultCode = prebidResultCode;
    }

    public RequestBuilder setKeyValuesFromPrebid(Map<String, String> keyValues) {
        mPrebidKeyValues = keyValues;
        return this;
    }

    public AdManagerAdRequest build() {
        AdManagerAdRequest.Builder builder = mListener == null ? null : mListener.onAdRequestBuild();
        if (builder == null) builder = new AdManagerAdRequest.Builder();
        for (Map.Entry<String, String> entry : mAdUnit.getCustomTargeting().entrySet()) {
            builder.addCustomTargeting(entry.getKey(), entry.getValue());
        }
        if (mPrebidResultCode == ResultCode.SUCCESS && mPrebidKeyValues != null) {
            for (Map.Entry<String, String> entry : mPrebidKeyValues.entrySet()) {
                builder.addCustomTargeting(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }
}
