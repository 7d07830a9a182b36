package com.renvodex.android.te2.events.events2

import com.renvodex.android.te2.events.events2.Events2Repository.eventCategoryCache
import com.renvodex.android.te2.events.events2.rest.Events2CategoriesApiResponse

/**
 * A simple helper runnable for storing category API data in the category cache
 * @param data Category data object to cache
 */
internal class StoreCategoryCacheRunnable(private val data: Events2CategoriesApiResponse): Runnable {
    /**
     * Writes on whatever thread runs this runnable; pass it to a background executor to keep disk
     * work off the main thread.
     */
    override fun run() {
        eventCategoryCache.storeData(data)
    }
}
