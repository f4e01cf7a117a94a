/*
 * Stand-in for com.sourcepoint.gdpr_cmplibrary.GDPRConsentLib (Sourcepoint GDPR CMP library v5,
 * not served here): only the callback type the app uses.
 */
package com.sourcepoint.gdpr_cmplibrary;

public class GDPRConsentLib {
    public interface OnConsentReadyCallback {
        void run(GDPRUserConsent consent);
    }
}
