/*
 * Resolves venues in three tiers: first a map of earlier results held in memory, then VenueCache,
 * then VenueWebService. A network result is written back to VenueCache along with its headers. All
 * lookups run on Dispatchers.IO, and the map is locked by synchronizing on it. A lookup and its
 * later insert are separate blocks, so two callers asking for the same id can both reach the
 * network. Errors from the cache or the network are printed and give null.
 */
package com.renvodex.android.te2.venue

import android.content.Context
import com.google.android.gms.tasks.TaskCompletionSource
import com.renvodex.te2.core.model.Venue
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VenueDataManager(context: Context, config: VenueModuleConfig, private val cacheManager: VenueCache) {

    private var venueRequestsMap = HashMap<String, Venue?>()

    private val webService: VenueWebService = VenueWebService(context, config.baseSettings.baseUrl, config.baseSettings.interceptor)

    suspend fun requestVenueById(venueId: String): Venue? {
        return withContext(Dispatchers.IO) {
            // Only a non-null entry counts as a hit; a stored null sends the request on to the
            // cache and network again.
            val knownVenue = synchronized(venueRequestsMap) { venueRequestsMap[venueId] }
            if (knownVenue != null) {
                knownVenue
            } else {
                val cachedData = try {
                    cacheManager.getCachedVenue(venueId)

                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                if (cachedData != null) {
                    synchronized(venueRequestsMap) {
                        venueRequestsMap[venueId] = cachedData
                        // The block yields the value just stored, which becomes the result of
                        // withContext.
                        venueRequestsMap[venueId]
                    }
                } else {
                    val venueTaskCompletionListener = TaskCompletionSource<Venue>()

                    var data: Venue? = null

                    try {
                        // Perform network request
                        val result = webService.getVenueInfo(venueId)
                        venueTaskCompletionListener.setResult(result.first)
                        cacheManager.cacheVenue(venueId, result.first, result.second)
                        data = result.first

                    } catch (e: Exception) {
                        venueTaskCompletionListener.setResult(null)
                        e.printStackTrace()
                    }

                    synchronized(venueRequestsMap) {
                        // After a failure data is still null, so null is stored and returned; the
                        // next request for this id retries.
                        venueRequestsMap[venueId] = data

                        venueRequestsMap[venueId]
                    }
                }
            }
        }
    }

    /**
     * Ids are resolved one at a time in the given order, so the result has the same size and order
     * as venueIds, with null where no venue was found.
     */
    suspend fun requestVenueList(venueIds: List<String>): List<Venue?> {
        val resultList = ArrayList<Venue?>()

        venueIds.forEach { resultList.add(requestVenueById(it)) }

        return resultList
    }
}
