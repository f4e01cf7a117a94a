/*
 * Stand-in for com.melsalix.androidpromise.FailCallback (the Melsalix ad SDK's promise library).
 */
package com.melsalix.androidpromise;

public interface FailCallback {
    void call(Exception error);
}
