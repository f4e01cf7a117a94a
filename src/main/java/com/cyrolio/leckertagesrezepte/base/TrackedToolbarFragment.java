package com.cyrolio.leckertagesrezepte.base;

import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker;

import javax.inject.Inject;

/**
 * A toolbar fragment that reports a screen view under its tracking name each time it is resumed.
 */
public abstract class TrackedToolbarFragment extends BaseToolbarFragment {
    @Inject
    public LeckerTracker mLeckerTracker;

    public abstract String getTrackingName();

    @Override
    public void onResume() {
        super.onResume();
        if (mLeckerTracker != null) {
            mLeckerTracker.trackView(getTrackingName());
        }
    }
}
