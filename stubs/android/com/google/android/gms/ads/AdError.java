/*
 * Stand-in for com.google.android.gms.ads.AdError (Google Mobile Ads SDK).
 */
package com.google.android.gms.ads;

public class AdError {
    private final int mCode;
    private final String mMessage;
    private final String mDomain;

    public AdError(int code, String message, String domain) {
        mCode = code;
        mMessage = message;
        mDomain = domain;
    }

    public int getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getDomain() {
        return mDomain;
    }

    @Override
    public String toString() {
        // Plain text here; the SDK's toString gives the fields as JSON.
        return getClass().getSimpleName() + "(code=" + mCode + ", message=" + mMessage + ", domain=" + mDomain + ")";
    }
}
