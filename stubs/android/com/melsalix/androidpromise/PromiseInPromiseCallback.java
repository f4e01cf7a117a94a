/*
 * Stand-in for com.melsalix.androidpromise.PromiseInPromiseCallback (the Melsalix ad SDK's promise
 * library).
 */
package com.melsalix.androidpromise;

public interface PromiseInPromiseCallback<T, R> {
    Promise<? extends R> call(T value) throws Exception;
}
