/*
 * Supplies venue info, the theme-park check and POI lookups for EventsDataProvider. The POI result
 * is delivered through a DataCallback.
 */
package com.renvodex.android.te2.events.dataprovider

import com.renvodex.te2.core.DataCallback
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.model.Venue

@Deprecated("")
interface EventsModuleInteractor {

    @Deprecated("")
    suspend fun fetchVenueInfo(): Venue?

    @Deprecated("")
    fun checkIsThemePark(): Boolean

    @Deprecated("")
    fun fetchPoiById(poiId: String, callback: DataCallback<Poi>)
}
