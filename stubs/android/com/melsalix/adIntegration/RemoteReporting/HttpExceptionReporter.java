/*
 * Stand-in for com.melsalix.adIntegration.RemoteReporting.HttpExceptionReporter (Melsalix ad SDK,
 * not served here). There is no reporting server: report only logs the error.
 */
package com.melsalix.adIntegration.RemoteReporting;

import com.melsalix.adIntegration.Melsalix;

public class HttpExceptionReporter {
    public HttpExceptionReporter(String url, String apiKey) {
    }

    public void report(Exception error) {
        Melsalix.logError(error);
    }
}
