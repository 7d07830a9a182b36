/*
 * Supplies the current venue through a suspending call.
 */
package com.renvodex.android.te2.maps.dataprovider

import com.renvodex.te2.core.model.Venue

interface MapsModuleInteractor {
    suspend fun fetchVenueInfo(): Venue
}
