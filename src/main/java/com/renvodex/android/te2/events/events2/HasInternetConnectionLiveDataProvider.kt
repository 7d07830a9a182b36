package com.renvodex.android.te2.events.events2

import androidx.lifecycle.LiveData

import com.renvodex.android.te2.events.Events2Module

import kotlin.jvm.functions.Function0

/**
 * Simple function object to return the HasInternetConnectionLiveData instance in the DI graph
 *
 */
internal object HasInternetConnectionLiveDataProvider: Function0<LiveData<Boolean>> {
    /**
     * Looked up on each call, so callers get whatever instance the module holds at that moment.
     */
    override fun invoke(): LiveData<Boolean> {
        return Events2Module.hasInternetConnectionLiveData
    }
}
