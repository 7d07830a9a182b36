package com.renvodex.android.te2.events.events2

import com.renvodex.android.te2.events.events2.Events2Repository.eventsCache
import com.renvodex.android.te2.events.events2.rest.Events2ApiResponse

/**
 * A simple helper runnable for storing list data in the events cache
 * @param data List data object to cache
 */
internal class StoreListCacheRunnable(private val data: Events2ApiResponse): Runnable {
    /**
     * Runs on the caller's executor thread; the data is stored exactly as given when the runnable
     * was built.
     */
    override fun run() {
        eventsCache.storeData(data)
    }
}
