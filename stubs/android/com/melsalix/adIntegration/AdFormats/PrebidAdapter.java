/*
 * Stand-in for com.melsalix.adIntegration.AdFormats.PrebidAdapter (Melsalix ad SDK, not served
 * here), the base of its banner and interstitial wrappers. No Prebid server: every auction answers
 * NO_BIDS with empty targeting, at once.
 */
package com.melsalix.adIntegration.AdFormats;

import android.content.Context;

import com.melsalix.adIntegration.exceptions.ContextException;

import java.util.Collections;
import java.util.Map;

import org.prebid.mobile.ResultCode;

public abstract class PrebidAdapter {
    public interface PrebidCallback {
        void onComplete(ResultCode resultCode, Map<String, String> targeting);
    }

    protected Context context;
    protected MelsalixAdListener listener;

    protected PrebidAdapter(Context context) {
        this.context = context;
    }

    protected void callPrebid(String prebidConfigId, PrebidCallback callback) {
        callback.onComplete(ResultCode.NO_BIDS, Collections.emptyMap());
    }

    protected String getPrebidAdCacheIdFromTargeting(Map<String, String> targeting) {
        return targeting == null ? null : targeting.get(PrebidBidKeys.cacheId.key);
    }

    protected void validateContext() throws ContextException {
        if (context == null) throw new ContextException();
    }
}
