/*
 * Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads SDK).
 */
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    /** The code the SDK reports when the ad server has no ad for the request. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
