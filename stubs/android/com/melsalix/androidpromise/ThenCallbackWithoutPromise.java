/*
 * Stand-in for com.melsalix.androidpromise.ThenCallbackWithoutPromise (the Melsalix ad SDK's
 * promise library).
 */
package com.melsalix.androidpromise;

public interface ThenCallbackWithoutPromise<T, R> {
    R call(T value) throws Exception;
}
