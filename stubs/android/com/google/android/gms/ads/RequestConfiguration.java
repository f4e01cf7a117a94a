/*
 * Stand-in for com.google.android.gms.ads.RequestConfiguration (Google Mobile Ads SDK).
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class RequestConfiguration {
    private final List<String> mTestDeviceIds;

    private RequestConfiguration(List<String> testDeviceIds) {
        mTestDeviceIds = testDeviceIds;
    }

    public List<String> getTestDeviceIds() {
        return new ArrayList<>(mTestDeviceIds);
    }

    public static final class Builder {
        private final List<String> mTestDeviceIds = new ArrayList<>();

        public Builder setTestDeviceIds(List<String> ids) {
            mTestDeviceIds.clear();
            if (ids != null) mTestDeviceIds.addAll(ids);
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(new ArrayList<>(mTestDeviceIds));
        }
    }
}
