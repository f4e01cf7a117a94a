/*
 * Stand-in for com.melsalix.adIntegration.exceptions.PreviousAdLoadIsInProgressException (Melsalix ad SDK, not served here).
 */
package com.melsalix.adIntegration.exceptions;

public class PreviousAdLoadIsInProgressException extends MelsalixException {
    public PreviousAdLoadIsInProgressException() {
        super("a previous ad load is still in progress");
    }
}
