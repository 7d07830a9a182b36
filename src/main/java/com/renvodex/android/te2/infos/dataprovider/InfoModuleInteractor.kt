package com.renvodex.android.te2.infos.dataprovider

import com.google.android.gms.tasks.Task
import com.renvodex.te2.core.model.Venue

/**
 * Venue lookups are suspend functions while the push token comes back as a Task; a null Venue
 * means no data.
 */
interface InfoModuleInteractor {
    /**
     * Fetches information for the current settings' venueId
     * Returns [Venue] with all required data for the module
     */
    suspend fun fetchVenueInfo(): Venue?

    /**
     * Fetches information for the provided venueId
     * Returns [Venue] with all required data for the module
     */
    suspend fun fetchVenueInfo(venueId: String): Venue?

    /**
     * [Task] that fetches push token
     */
    fun fetchPushToken(): Task<String>
}
