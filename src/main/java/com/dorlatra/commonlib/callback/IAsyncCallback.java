/*
 * Generic callback for async work: start, completion, error and typed result.
 */
package com.dorlatra.commonlib.callback;

public interface IAsyncCallback<T> {
    void onStart();

    void onComplete();

    void onError(Throwable throwable);

    void onResult(T result);
}
