/*
 * Stand-in for com.melsalix.adIntegration.MelsalixConsent (Melsalix ad SDK's consent wrapper, not
 * served here). There is no consent platform behind it: showPrivacyManager shows no UI and reports,
 * on the main thread, a consent that grants nothing.
 */
package com.melsalix.adIntegration;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.sourcepoint.gdpr_cmplibrary.GDPRUserConsent;

public class MelsalixConsent {
    private final MelsalixConsentListener mListener;

    public MelsalixConsent(Activity activity, MelsalixConsentListener listener) {
        mListener = listener;
    }

    public void showPrivacyManager() {
        new Handler(Looper.getMainLooper()).post(() -> mListener.OnConsentReady(new GDPRUserConsent()));
    }
}
