/*
 * Holds one process-wide venue service that must be set up with initialize before getInstance is
 * used, and it fetches venues through a VenueDataManager backed by a VenueCache. It tracks a
 * requested venue id separately from the last venue it loaded, and treats that loaded venue as
 * current only while the two ids match. The venue is published to observers of onVenueInitialized
 * only through setCurrentVenueId or getCurrentVenue, not through start.
 */
package com.renvodex.android.te2.venue

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvodex.te2.core.model.Venue
import com.renvodex.te2.core.model.VenueDetail

class VenueModule private constructor(private val config: VenueModuleConfig, context: Context) {

    companion object {

        /**
         * Reading this through getInstance before initialize has run throws
         * UninitializedPropertyAccessException, and a second initialize call replaces the existing
         * instance.
         */
        private lateinit var instance: VenueModule

        @JvmStatic
        fun getInstance() = instance

        fun initialize(config: VenueModuleConfig, context: Context) {
            instance = VenueModule(config, context)
        }

        private const val VENUE_DETAIL_ERROR = "VenueModule : Venue detail not found for key : "

    }

    private val networkManager: VenueDataManager = VenueDataManager(context, config, VenueCache(context, config))

    private val venueInitializedLiveData = MutableLiveData<Venue>()
    /**
     * This serves as a cache and counts as valid only while its id equals currentVenueId.
     */
    private var currentVenue: Venue? = null
    private var currentVenueId: String? = null

    val baseUrl
        get() = config.baseSettings.baseUrl

    suspend fun start(venueIds: List<String>): List<Venue?>? {
        initVenue(config.baseSettings.venueId)
        return getVenues(venueIds)
    }

    suspend fun start(): Venue? = initVenue(config.baseSettings.venueId)

    /**
     * Only the id is recorded here, not currentVenue or the LiveData, so the first getCurrentVenue
     * call after start requests the venue again.
     */
    internal suspend fun initVenue(venueId: String): Venue? {
        currentVenueId = venueId
        return getVenueById(venueId)
    }

    /**
     * The new id is kept even when the lookup returns null, so getCurrentVenue keeps retrying that
     * id.
     */
    suspend fun setCurrentVenueId(newVenueId: String): Venue? {
        currentVenueId = newVenueId
        val result = getVenueById(newVenueId)
        setCurrentVenue(result)
        return result
    }

    /**
     * A null venue changes nothing, and currentVenueId takes the loaded venue's own id. postValue
     * delivers to observers later on the main thread, so only the last of several quick posts may
     * be seen.
     */
    private fun setCurrentVenue(venue: Venue?) {
        venue?.let {
            currentVenue = venue
            currentVenueId = venue.id
            venueInitializedLiveData.postValue(venue)
        }
    }

    /**
     * For example, if currentVenue has id "a" and currentVenueId is "b" after a failed switch,
     * this requests "b" and stores it only if that request succeeds.
     */
    suspend fun getCurrentVenue(): Venue? = if (currentVenue != null
            && currentVenue!!.id == currentVenueId)
        currentVenue
    else {
        val response = getVenueById(currentVenueId ?: config.baseSettings.venueId)
        response?.let {
            setCurrentVenue(response)
        }
        response
    }

    suspend fun getVenueById(venueId: String): Venue? {
        return networkManager.requestVenueById(venueId)
    }

    internal suspend fun getVenues(venueList: List<String>): List<Venue?>? {
        return networkManager.requestVenueList(venueList)
    }

    /**
     * The first non-null detail whose id equals detailKey is returned, and a missing venue,
     * missing details or no match all end in the exception below.
     */
    suspend fun getVenueDetail(venueId: String, detailKey: String): VenueDetail {
        getVenueById(venueId)?.let {
            it.details?.let {
                it.forEach { detail ->
                    if (detail != null && detail.id == detailKey) {
                        return detail
                    }
                }
            }
        }
        throw IllegalAccessException(VENUE_DETAIL_ERROR + detailKey)
    }

    fun onVenueInitialized(): LiveData<Venue> = venueInitializedLiveData
}
