/*
 * Caches one venue's category response: storeData writes it under a venue-prefixed key, and
 * dataTask retrieves it asynchronously with a seven-day value in milliseconds.
 */
package com.renvodex.android.te2.events.events2

import android.content.Context
import com.google.android.gms.tasks.Task
import com.renvodex.android.te2.events.events2.rest.Events2CategoriesApiResponse
import com.renvodex.te2.core.caching.CacheConfiguration
import com.renvodex.te2.core.caching.CacheManager
import java.util.concurrent.TimeUnit

class EventCategoryCache(context: Context, venueId: String) {
    private val EVENT_CATEGORY_FOLDER_SUFFIX = "_eventCategoryCache"
    private val EVENT_CATEGORY_DATA_SUFFIX = "_eventCategoryData"

    private val SEVEN_DAYS = TimeUnit.DAYS.toMillis(7L)

    private val eventsCacheManager: CacheManager<Events2CategoriesApiResponse>

    private val cacheConfiguration = CacheConfiguration(true, true)

    /**
     * Prefixing with venueId keeps venues apart; venue "v1" uses folder "v1_eventCategoryCache".
     */
    private var EVENT_CATEGORY_FOLDER = venueId + EVENT_CATEGORY_FOLDER_SUFFIX
    private var EVENT_CATEGORY_DATA = venueId + EVENT_CATEGORY_DATA_SUFFIX

    /**
     * A getter, so each access starts a new retrieval and returns a new Task.
     */
    val dataTask: Task<Events2CategoriesApiResponse>
        get() = eventsCacheManager.retrieveAsyncTask(EVENT_CATEGORY_DATA, SEVEN_DAYS)

    /**
     * Runs after the initializers above it, so cacheConfiguration and EVENT_CATEGORY_FOLDER are
     * already set; placed earlier, they would still be null.
     */
    init {
        eventsCacheManager = CacheManager(context, cacheConfiguration, EVENT_CATEGORY_FOLDER, Events2CategoriesApiResponse::class.java)
    }

    fun storeData(data: Events2CategoriesApiResponse) {
        eventsCacheManager.store(EVENT_CATEGORY_DATA, data)
    }
}
