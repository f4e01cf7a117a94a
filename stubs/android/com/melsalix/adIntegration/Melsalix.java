/*
 * Stand-in for com.melsalix.adIntegration.Melsalix (Melsalix ad SDK, not served here): its log
 * helpers, writing to the Android log under the tag "Melsalix".
 */
package com.melsalix.adIntegration;

import android.util.Log;

public final class Melsalix {
    private static final String TAG = "Melsalix";

    private Melsalix() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logError(Exception error) {
        Log.e(TAG, String.valueOf(error), error);
    }
}
