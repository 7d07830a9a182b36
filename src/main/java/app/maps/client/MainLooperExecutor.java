/*
 * Keeps a HandlerExecutor in the delegate field; the shared DEFAULT instance is built with the
 * main thread's Looper.
 */
package app.maps.client;

import android.os.Looper;

import executors.HandlerExecutor;

public final class MainLooperExecutor {
    public static final MainLooperExecutor DEFAULT = new MainLooperExecutor(new HandlerExecutor(13), Looper.getMainLooper());
    public final HandlerExecutor delegate;

    public MainLooperExecutor(HandlerExecutor handlerExecutor, Looper looper) {
        this.delegate = handlerExecutor;
    }
}
