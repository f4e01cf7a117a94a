/*
 * Stand-in for com.amazon.device.ads.AdRegistration (Amazon Publisher Services SDK): accepts the
 * settings and contacts nothing.
 */
package com.amazon.device.ads;

import android.content.Context;

public final class AdRegistration {
    public enum ConsentStatus { UNKNOWN, EXPLICIT_YES, EXPLICIT_NO, CONSENT_NOT_DEFINED }

    private AdRegistration() {
    }

    /**
     * Ignores both arguments; the SDK initializes itself with the app key.
     */
    public static AdRegistration getInstance(String appId, Context context) {
        return new AdRegistration();
    }

    public static void setMRAIDSupportedVersions(String[] versions) {
    }

    public static void setMRAIDPolicy(MRAIDPolicy policy) {
    }

    public static void enableTesting(boolean testing) {
    }

    public static void setConsentStatus(ConsentStatus status) {
    }
}
