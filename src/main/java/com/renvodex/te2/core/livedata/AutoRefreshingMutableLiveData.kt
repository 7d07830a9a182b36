package com.renvodex.te2.core.livedata

/**
 * MutableLiveData to be used as a global app store that can be manipulated (e.g. data fetching)
 * by multiple screens with limited flexibility to refresh data not allowed by related screens.
 *
 * Refreshes its value with a static interval while it has active observers.
 */
open class AutoRefreshingMutableLiveData<T>(
    millisecondsToRefresh: Long,
    getFreshDataFunction: suspend () -> T): NextRefreshingMutableLiveData<T>({ millisecondsToRefresh }, getFreshDataFunction)
