/*
 * Stand-in for com.melsalix.adIntegration.Configuration (Melsalix ad SDK, not served here): the
 * remote error reporter settings. The stand-in has no reporter server, so both are empty.
 */
package com.melsalix.adIntegration;

public final class Configuration {
    private Configuration() {
    }

    public static String getErrorReporterUrl() {
        return "";
    }

    public static String getErrorReporterApiKey() {
        return "";
    }
}
