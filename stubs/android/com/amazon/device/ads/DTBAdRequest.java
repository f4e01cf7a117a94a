/*
 * Stand-in for com.amazon.device.ads.DTBAdRequest (Amazon Publisher Services SDK). No network:
 * every bid request answers onFailure with NO_FILL.
 */
package com.amazon.device.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DTBAdRequest {
    private final List<DTBAdSize> mSizes = new ArrayList<>();

    public DTBAdRequest() {
    }

    public void setSizes(DTBAdSize... sizes) {
        mSizes.clear();
        mSizes.addAll(Arrays.asList(sizes));
    }

    public void loadAd(DTBAdCallback callback) {
        callback.onFailure(new AdError(AdError.ErrorCode.NO_FILL, "no bid: the stand-in makes no requests"));
    }
}
