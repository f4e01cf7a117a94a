/*
 * Stand-in for com.google.android.gms.analytics.Tracker (Google Analytics for Android). Hits are
 * dropped: nothing is recorded or sent.
 */
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
    Tracker() {
    }

    public void setAnonymizeIp(boolean anonymize) {
    }

    public void setScreenName(String screenName) {
    }

    public void send(Map<String, String> hit) {
    }
}
