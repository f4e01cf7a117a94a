/*
 * Stand-in for com.melsalix.adIntegration.ExternalConfiguration.ConfigurationManager (Melsalix ad
 * SDK, not served here). The ad configuration JSON is fetched with the SDK's ExternalConfigFetcher
 * from the URL in the system property "melsalix.config.url" and parsed with its ConfigParser. With
 * no URL set (the default) there is no configuration: the promises are rejected, so every Melsalix
 * ad load fails and no request is made.
 */
package com.melsalix.adIntegration.ExternalConfiguration;

import android.content.Context;

import com.melsalix.adIntegration.AdUnit.MelsalixAdUnit;
import com.melsalix.androidpromise.Promise;
import com.melsalix.androidpromise.ThenCallbackWithoutPromise;

public final class ConfigurationManager {
    private ConfigurationManager() {
    }

    public static Promise<MelsalixAdUnit> getAdUnit(String adUnitName, Context context) {
        return fetchConfiguration().then(
                (ThenCallbackWithoutPromise<String, MelsalixAdUnit>) json -> ConfigParser.parseAdUnit(adUnitName, json));
    }

    public static Promise<MelsalixConfig> getMelsalixConfig(Context context) {
        return fetchConfiguration().then((ThenCallbackWithoutPromise<String, MelsalixConfig>) ConfigParser::parse);
    }

    private static Promise<String> fetchConfiguration() {
        String url = System.getProperty("melsalix.config.url", "");
        if (url.isEmpty()) {
            return new Promise<>(promise -> promise.reject(
                    new ConfigurationParsingException("no ad configuration: melsalix.config.url is not set")));
        }
        return new ExternalConfigFetcher().getConfiguration(url);
    }
}
