/*
 * Stand-in for com.melsalix.adIntegration.exceptions.ContextException (Melsalix ad SDK, not served here).
 */
package com.melsalix.adIntegration.exceptions;

public class ContextException extends MelsalixException {
    public ContextException() {
        super("no usable context");
    }
}
