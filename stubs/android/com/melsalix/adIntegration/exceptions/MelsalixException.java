/*
 * Stand-in for com.melsalix.adIntegration.exceptions.MelsalixException (Melsalix ad SDK, not
 * served here): the checked exception of the SDK.
 */
package com.melsalix.adIntegration.exceptions;

public class MelsalixException extends Exception {
    public MelsalixException(String message) {
        super(message);
    }
}
