/*
 * Persists a single TakeoverData under one fixed key through a CacheManager in its own folder.
 * storeData overwrites that entry, and getDataTask retrieves it asynchronously, passing a
 * seven-day age in milliseconds.
 */
package io.te2.defaults.takeover

import android.content.Context

import com.google.android.gms.tasks.Task
import com.renvodex.te2.core.caching.CacheConfiguration
import com.renvodex.te2.core.caching.CacheManager

import io.te2.defaults.takeover.model.TakeoverData

import java.util.concurrent.TimeUnit

class TakeoverCache private constructor() {

    /**
     * The delegated primary constructor runs the property initializers first, so TAKEOVER_FOLDER
     * is already set when it is used here.
     */
    constructor(context: Context) : this() {
        val config = CacheConfiguration(true, true)
        takeoverCacheManager = CacheManager(context, config, TAKEOVER_FOLDER, TakeoverData::class.java)
    }

    private val TAKEOVER_FOLDER = "takeoverCache"
    private lateinit var takeoverCacheManager: CacheManager<TakeoverData>
    private val TAKEOVER_DATA = "takeoverData"
    private val SEVEN_DAYS = TimeUnit.DAYS.toMillis(7)

    /**
     * Synchronized on this instance; it only starts the asynchronous retrieval.
     */
    @Synchronized
    fun getDataTask(): Task<TakeoverData> {
        return takeoverCacheManager.retrieveAsyncTask(TAKEOVER_DATA, SEVEN_DAYS)
    }

    @Synchronized
    fun storeData(takeoverData: TakeoverData) {
        takeoverCacheManager.store(TAKEOVER_DATA, takeoverData)
    }
}
