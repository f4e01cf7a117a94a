/*
 * Stand-in for com.melsalix.androidpromise.DoneCallback (the Melsalix ad SDK's promise library).
 */
package com.melsalix.androidpromise;

public interface DoneCallback<T> {
    void call(T value) throws Exception;
}
