/*
 * Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK). Nothing to start:
 * the stand-in makes no network calls.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.webkit.WebView;

public final class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }

    public static void registerWebView(WebView webView) {
    }

    public static void setAppMuted(boolean muted) {
    }
}
