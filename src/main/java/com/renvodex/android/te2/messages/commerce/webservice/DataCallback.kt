package com.renvodex.android.te2.messages.commerce.webservice

/**
 * Callback interface for web service calls
 * @param T Primary data model returned from the web service
 */
interface DataCallback<T> {
    /**
     * data is not null-checked; a successful call may deliver null.
     */
    fun onSuccess(data: T, headerData: Map<String, String>)
    fun onFailure(throwable: Throwable)
}
