/*
 * Stand-in for com.amazon.device.ads.DTBAdResponse (Amazon Publisher Services SDK). The stand-in
 * request never succeeds, so no response is ever built by it.
 */
package com.amazon.device.ads;

import java.util.List;
import java.util.Map;

public abstract class DTBAdResponse {
    public abstract Map<String, List<String>> getDefaultDisplayAdsRequestCustomParams();
}
