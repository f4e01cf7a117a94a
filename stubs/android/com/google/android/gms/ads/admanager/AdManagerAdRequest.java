/*
 * Stand-in for com.google.android.gms.ads.admanager.AdManagerAdRequest (Google Mobile Ads SDK):
 * holds the custom targeting and the content URL; nothing is sent anywhere.
 */
package com.google.android.gms.ads.admanager;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

public final class AdManagerAdRequest {
    private final Bundle mCustomTargeting;
    private final String mContentUrl;

    private AdManagerAdRequest(Bundle customTargeting, String contentUrl) {
        mCustomTargeting = customTargeting;
        mContentUrl = contentUrl;
    }

    public Bundle getCustomTargeting() {
        return mCustomTargeting;
    }

    public String getContentUrl() {
        return mContentUrl;
    }

    public static final class Builder {
        private final Bundle mCustomTargeting = new Bundle();
        private String mContentUrl;

        public Builder addCustomTargeting(String key, String value) {
            mCustomTargeting.putString(key, value);
            return this;
        }

        /** Several values for one key are sent comma-separated, as the SDK does. */
        public Builder addCustomTargeting(String key, List<String> values) {
            if (values != null) mCustomTargeting.putString(key, TextUtils.join(",", values));
            return this;
        }

        public Builder setContentUrl(String contentUrl) {
            mContentUrl = contentUrl;
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(new Bundle(mCustomTargeting), mContentUrl);
        }
    }
}
