/*
 * Supplies the tracker module with venue information by forwarding to the shared
 * VenueModuleInteractor lookup of the current venue.
 */
package io.te2.defaults.modules

import com.renvodex.android.te2.tracker.dataprovider.TrackerModuleInteractor
import com.renvodex.te2.core.model.Venue

class TrackerModuleInteractorImpl: TrackerModuleInteractor {
    override suspend fun fetchVenueInfo(): Venue? = VenueModuleInteractor.getCurrentVenue()
}
