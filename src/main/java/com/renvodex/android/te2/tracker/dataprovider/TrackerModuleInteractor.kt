/*
 * Supplies venue details through a suspend call that may return null.
 */
package com.renvodex.android.te2.tracker.dataprovider

import com.renvodex.te2.core.model.Venue

interface TrackerModuleInteractor {
    suspend fun fetchVenueInfo(): Venue?
}
