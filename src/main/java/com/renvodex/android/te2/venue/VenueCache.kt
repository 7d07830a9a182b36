/*
 * Keeps venues in a CacheManager keyed by venue id, each stored as a one-entry map, together with
 * a time-to-live for each id that is passed in on every read. Writes go through an AsyncTask, so
 * cacheVenue returns before the store finishes. A venue's ttl comes from the response headers when
 * they give a nonzero value. Otherwise it falls back to the shared venueTtl, which holds the last
 * header ttl or the configured "venue" default. ttlMap and venueTtl are shared by the read and
 * write paths.
 */
package com.renvodex.android.te2.venue

import android.content.Context
import android.os.AsyncTask
import com.google.gson.reflect.TypeToken
import com.renvodex.te2.core.caching.CacheConfiguration
import com.renvodex.te2.core.caching.CacheManager
import com.renvodex.te2.core.caching.CacheUtils
import com.renvodex.te2.core.model.Venue
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

class VenueCache(private val context: Context, private val config: VenueModuleConfig) {

    companion object {
        private const val ID_VENUE = "venue"
    }

    /**
     * This ttl map is used to determine when a specific cache object should be timed out.
     */
    private val ttlMap = ConcurrentHashMap<String, Long>()

    /**
     * This is set to the ttl value taken from response headers, or from the default cache configuration.
     */
    private var venueTtl: Long = 0L
        get() {
            // The default is loaded only while no ttl has been set yet (0) and the configuration
            // has a "venue" entry; once nonzero, the stored value is returned as is.
            if (field == 0L &&
                    cacheConfiguration.defaultTtlValues != null &&
                    cacheConfiguration.defaultTtlValues.containsKey(ID_VENUE)) {
                field = config.baseSettings.cacheConfiguration.defaultTtlValues[ID_VENUE]!!.toLong()
            }
            return field
        }

    private var cacheConfiguration: CacheConfiguration = config.cacheConfiguration

    private var cacheManager = CacheManager<Map<String, Venue>>(context, cacheConfiguration, "venue_module_cache", object : TypeToken<Map<String, Venue>>() {}.type)

    suspend fun getCachedVenue(venueId: String): Venue? {

        // An id first seen on a read gets the current shared ttl, so the !! on the retrieve call
        // cannot meet a missing entry.
        if (!ttlMap.containsKey(venueId)) {
            ttlMap[venueId] = venueTtl
        }

        val ttlLong = ttlMap[venueId]

        val venueListMap = cacheManager.retrieve(venueId, ttlLong!!)

        return venueListMap?.get(venueId)
    }

    /**
     * A nonzero header ttl becomes both this venue's ttl and the shared fallback for later venues;
     * for example, headers giving 300 set ttlMap[venueId] and venueTtl to 300, while a zero keeps
     * the venue on the shared value.
     */
    fun cacheVenue(venueId: String, venue: Venue, headers: Map<String, String>) {
        // The store runs off the calling thread, so a read right after this call may not yet find
        // the venue.
        CacheAsyncTask(venueId, venue, cacheManager).execute()
        val ttl = CacheUtils.extractTtl(headers)
        if (ttl != 0L) {
            this.ttlMap[venueId] = ttl
            this.venueTtl = ttl
        } else {
            this.ttlMap[venueId] = venueTtl
        }
    }

    private class CacheAsyncTask internal constructor(internal var venueId: String,
                                                      internal var venue: Venue,
                                                      private val mCacheManager: CacheManager<Map<String, Venue>>) : AsyncTask<Void, Void, Void>() {

        override fun doInBackground(vararg voids: Void): Void? {
            // Each id gets its own one-entry map, which matches the Map<String, Venue> type the
            // manager was built with and the get(venueId) in getCachedVenue.
            val venueIdVenueMap = HashMap<String, Venue>()
            venueIdVenueMap[venueId] = venue
            mCacheManager.store(venueId, venueIdVenueMap)
            return null
        }

    }
}
