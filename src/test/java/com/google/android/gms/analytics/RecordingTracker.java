package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Test double for the Google Analytics stand-in's Tracker: keeps the hits it is sent, each with
 * the screen name set at that time.
 */
public class RecordingTracker extends Tracker {
    public final List<Map<String, String>> hits = new ArrayList<>();
    public final List<String> screenNames = new ArrayList<>();
    private String mScreenName;

    @Override
    public void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    @Override
    public void send(Map<String, String> hit) {
        hits.add(hit);
        screenNames.add(mScreenName);
    }
}
