/*
 * Keeps one cached events response per venue on disk through CacheManager, under a folder and key
 * both derived from venueId. Reads suspend until the result is ready, and writes are
 * fire-and-forget. Both run on the same serial executor, so a read requested after storeData is
 * queued behind that store.
 */
package com.renvodex.android.te2.events.events2

import android.content.Context
import android.os.AsyncTask
import com.renvodex.android.te2.events.events2.rest.Events2ApiResponse
import com.renvodex.te2.core.caching.CacheConfiguration
import com.renvodex.te2.core.caching.CacheManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class EventsCache(context: Context, venueId: String) {

    private val EVENTS_FOLDER_SUFFIX = "_eventsCache"
    private val EVENTS_DATA_SUFFIX = "_eventsData"

    /**
     * For venueId "v1" these give the folder "v1_eventsCache" and the key "v1_eventsData".
     */
    private val EVENTS_FOLDER: String = "$venueId$EVENTS_FOLDER_SUFFIX"
    private val EVENTS_DATA: String = "$venueId$EVENTS_DATA_SUFFIX"

    /**
     * 7 × 24 × 3600 × 1000 = 604,800,000 ms, passed to retrieve together with the key.
     */
    private val SEVEN_DAYS: Long = TimeUnit.DAYS.toMillis(7)

    private val cacheConfiguration = CacheConfiguration()

    /**
     * Single-threaded dispatcher so that cache reads and writes run one after another
     */
    private val dispatcher: CoroutineDispatcher = AsyncTask.SERIAL_EXECUTOR.asCoroutineDispatcher()

    private val eventsCacheManager = CacheManager<Events2ApiResponse>(context, cacheConfiguration, EVENTS_FOLDER, Events2ApiResponse::class.java)

    suspend fun getData(): Events2ApiResponse? = withContext(dispatcher) {
        eventsCacheManager.retrieve(EVENTS_DATA, SEVEN_DAYS)
    }

    fun storeData(data: Events2ApiResponse) {
        GlobalScope.launch(dispatcher) {
            eventsCacheManager.store(EVENTS_DATA, data)
        }
    }

}
