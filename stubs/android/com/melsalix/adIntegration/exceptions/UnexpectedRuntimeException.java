/*
 * Stand-in for com.melsalix.adIntegration.exceptions.UnexpectedRuntimeException (Melsalix ad SDK, not served here).
 */
package com.melsalix.adIntegration.exceptions;

public class UnexpectedRuntimeException extends MelsalixException {
    public UnexpectedRuntimeException(Exception cause) {
        super(String.valueOf(cause));
        initCause(cause);
    }
}
