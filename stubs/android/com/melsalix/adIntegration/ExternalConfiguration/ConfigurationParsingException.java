/*
 * Stand-in for com.melsalix.adIntegration.ExternalConfiguration.ConfigurationParsingException
 * (Melsalix ad SDK, not served here).
 */
package com.melsalix.adIntegration.ExternalConfiguration;

import com.melsalix.adIntegration.exceptions.MelsalixException;

public class ConfigurationParsingException extends MelsalixException {
    public ConfigurationParsingException(String message) {
        super(message);
    }
}
