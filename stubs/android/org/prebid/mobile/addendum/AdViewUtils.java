/*
 * Stand-in for org.prebid.mobile.addendum.AdViewUtils (Prebid Mobile SDK). No Prebid creative is
 * ever served here, so the size search always reports failure.
 */
package org.prebid.mobile.addendum;

import android.view.View;

public final class AdViewUtils {
    private AdViewUtils() {
    }

    public interface PbFindSizeListener {
        void success(int width, int height);

        void failure(PbFindSizeError error);
    }

    public static void findPrebidCreativeSize(View adView, PbFindSizeListener listener) {
        listener.failure(new PbFindSizeError(1, "no Prebid creative in the ad view"));
    }
}
