/*
 * Thin suspend wrappers over the VenueModule instance that fetch the current venue, its time zone,
 * or a venue by id.
 */
package io.te2.defaults.modules

import com.renvodex.android.te2.venue.VenueModule
import com.renvodex.te2.core.model.Venue

object VenueModuleInteractor {
    suspend fun getCurrentVenue() = VenueModule.getInstance().getCurrentVenue()
    suspend fun getVenueTimeZone(): String? {
        val currentVenue = VenueModule.getInstance().getCurrentVenue()
        // Returns null when there is no current venue.
        return currentVenue?.timeZone
    }

    suspend fun getVenueById(venueId: String) = VenueModule.getInstance().getVenueById(venueId)
}
