/*
 * Stand-in for com.melsalix.adIntegration.exceptions.NotValidMelsalixAdUnitIdException (Melsalix ad SDK, not served here).
 */
package com.melsalix.adIntegration.exceptions;

public class NotValidMelsalixAdUnitIdException extends MelsalixException {
    public NotValidMelsalixAdUnitIdException(String adUnitId) {
        super("not a valid ad unit id: " + adUnitId);
    }
}
