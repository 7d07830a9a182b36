/*
 * Gives the maps module the current venue; the !! throws when VenueModuleInteractor returns null.
 */
package io.te2.defaults.modules

import com.renvodex.android.te2.maps.dataprovider.MapsModuleInteractor
import com.renvodex.te2.core.model.Venue

class MapsModuleInteractorImpl: MapsModuleInteractor {
    override suspend fun fetchVenueInfo(): Venue {
        return VenueModuleInteractor.getCurrentVenue()!!
    }
}
