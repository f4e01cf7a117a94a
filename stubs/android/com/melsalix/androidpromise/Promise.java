/*
 * Stand-in for com.melsalix.androidpromise.Promise (the Melsalix ad SDK's promise library, not
 * served here): a small working promise. It settles once, runs its callbacks on the thread that
 * settles it (or at once when already settled), and a callback that throws rejects the promise
 * that done/then return.
 */
package com.melsalix.androidpromise;

import java.util.ArrayList;
import java.util.List;

public class Promise<T> {
    public interface Executor<T> {
        void run(Promise<T> promise) throws Exception;
    }

    private enum State { PENDING, RESOLVED, REJECTED }

    private State mState = State.PENDING;
    private T mValue;
    private Exception mError;
    private final List<Runnable> mPending = new ArrayList<>();

    public Promise(Executor<T> executor) {
        try {
            executor.run(this);
        } catch (Exception e) {
            reject(e);
        }
    }

    public void resolve(T value) {
        settle(State.RESOLVED, value, null);
    }

    public void reject(Exception error) {
        settle(State.REJECTED, null, error);
    }

    public Promise<T> done(DoneCallback<T> callback) {
        return then((ThenCallbackWithoutPromise<T, T>) value -> {
            callback.call(value);
            return value;
        });
    }

    public Promise<T> fail(FailCallback callback) {
        whenSettled(() -> {
            if (mState == State.REJECTED) callback.call(mError);
        });
        return this;
    }

    public <R> Promise<R> then(ThenCallbackWithoutPromise<T, R> callback) {
        return new Promise<R>(next -> whenSettled(() -> {
            if (mState == State.REJECTED) {
                next.reject(mError);
                return;
            }
            try {
                next.resolve(callback.call(mValue));
            } catch (Exception e) {
                next.reject(e);
            }
        }));
    }

    public <R> Promise<R> then(PromiseInPromiseCallback<T, R> callback) {
        return new Promise<R>(next -> whenSettled(() -> {
            if (mState == State.REJECTED) {
                next.reject(mError);
                return;
            }
            try {
                callback.call(mValue).done(next::resolve).fail(next::reject);
            } catch (Exception e) {
                next.reject(e);
            }
        }));
    }

    private void settle(State state, T value, Exception error) {
        List<Runnable> callbacks;
        synchronized (this) {
            if (mState != State.PENDING) return;
            mState = state;
            mValue = value;
            mError = error;
            callbacks = new ArrayList<>(mPending);
            mPending.clear();
        }
        for (Runnable callback : callbacks) callback.run();
    }

    private void whenSettled(Runnable callback) {
        synchronized (this) {
            if (mState == State.PENDING) {
                mPending.add(callback);
                return;
            }
        }
        callback.run();
    }
}
