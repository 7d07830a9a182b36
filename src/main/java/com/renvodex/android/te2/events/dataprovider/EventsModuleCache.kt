/*
 * Caches an event list per venue in a CacheManager under the key venue id plus "events", and keeps
 * a TTL for each key in ttlMap. cacheEvents stores a list and records its TTL, and
 * getCachedEventsTask reads the store only once a TTL is recorded for the key. setCurrentVenue
 * changes the key used by later calls.
 */
package com.renvodex.android.te2.events.dataprovider

import android.content.Context

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.reflect.TypeToken
import com.renvodex.te2.core.caching.CacheConfiguration
import com.renvodex.te2.core.caching.CacheManager
import com.renvodex.te2.core.model.Event

import java.util.concurrent.ConcurrentHashMap

internal class EventsModuleCache(config: EventsModuleConfig) {

    private val context: Context
    private var currentVenue: String?
    private var eventsCacheManager: CacheManager<List<Event>?>? = null
    private val cacheConfiguration: CacheConfiguration?
    private var eventsTtl = 0L
    private val ttlMap: MutableMap<String, Long> = ConcurrentHashMap()

    init {
        currentVenue = config.baseSettings.venueId
        context = config.baseSettings.application
        cacheConfiguration = config.baseSettings.cacheConfiguration

        initializeCacheManagers()
    }

    private fun getEventsKey(): String {
        return currentVenue!! + ID_EVENTS
    }

    fun getCachedEventsTask(): Task<List<Event>?> {
        // The first request for a key returns a null result without reading the store. It
        // registers the current eventsTtl, which may still be 0, so later requests read the store.
        if (!ttlMap.containsKey(getEventsKey())) {
            ttlMap.put(getEventsKey(), eventsTtl)
            return Tasks.forResult(null);
        } else {
            return eventsCacheManager!!.retrieveAsyncTask(
                getEventsKey(),
                ttlMap[getEventsKey()] ?: 0L
            )
        }
    }

    fun setCurrentVenue(venue: String) {
        currentVenue = venue
    }

    private fun getEventsTtl(): Long {
        // Zero means the TTL is not loaded yet, so the default TTL for events is read from
        // cacheConfiguration.
        if (eventsTtl == 0L) {
            eventsTtl = cacheConfiguration!!.getDefaultTtlValues()
                    .get(ID_EVENTS) ?: 0L
        }
        return eventsTtl
    }

    internal fun initializeCacheManagers() {
        val eventsListType = object : TypeToken<List<Event>>() {}.type
        eventsCacheManager = CacheManager(context, cacheConfiguration!!, "event_module_cache", eventsListType)
    }

    fun cacheEvents(events: List<Event>, ttl: Long) {
        eventsCacheManager!!.store(getEventsKey(), events)
        // A positive ttl also becomes the remembered eventsTtl. Zero or a negative value falls
        // back to the default TTL.
        if (ttl > 0) {
            eventsTtl = ttl
            ttlMap[getEventsKey()] = ttl
        } else {
            ttlMap[getEventsKey()] = getEventsTtl()
        }
    }

    companion object {
        private const val ID_EVENTS = "events"

    }
}
