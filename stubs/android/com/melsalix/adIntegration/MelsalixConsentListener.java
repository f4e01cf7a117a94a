/*
 * Stand-in for com.melsalix.adIntegration.MelsalixConsentListener (Melsalix ad SDK, not served
 * here).
 */
package com.melsalix.adIntegration;

import android.view.View;

import com.sourcepoint.gdpr_cmplibrary.ConsentLibException;
import com.sourcepoint.gdpr_cmplibrary.GDPRUserConsent;

public interface MelsalixConsentListener {
    void OnConsentUIReady(View view);

    void OnConsentUIFinished(View view);

    void OnConsentReady(GDPRUserConsent consent);

    void OnError(ConsentLibException error);
}
