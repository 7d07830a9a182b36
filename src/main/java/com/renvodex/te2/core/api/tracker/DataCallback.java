package com.renvodex.te2.core.api.tracker;

/**
 * Callback for returning Tracker server data.
 *
 * @param <T> The type of the server response
 */
public interface DataCallback<T> {
    /**
     * Called once the server data has been received and parsed.
     */
    void onSuccess(T items);
    void onFailure(Throwable t);
}
