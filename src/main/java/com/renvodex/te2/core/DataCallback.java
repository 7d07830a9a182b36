/*
 * Callback interface that receives either the delivered value or the error that ended the request.
 */
package com.renvodex.te2.core;

public interface DataCallback<T> {
    void onData(T data);

    void onError(Throwable throwable);
}
