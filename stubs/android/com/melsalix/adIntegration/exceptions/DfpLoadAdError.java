/*
 * Stand-in for com.melsalix.adIntegration.exceptions.DfpLoadAdError (Melsalix ad SDK, not served
 * here): an ad load that Google Mobile Ads reported as failed.
 */
package com.melsalix.adIntegration.exceptions;

import com.google.android.gms.ads.LoadAdError;

public class DfpLoadAdError extends MelsalixException {
    private final LoadAdError mLoadAdError;

    public DfpLoadAdError(LoadAdError loadAdError) {
        super(String.valueOf(loadAdError));
        mLoadAdError = loadAdError;
    }

    public LoadAdError getLoadAdError() {
        return mLoadAdError;
    }
}
