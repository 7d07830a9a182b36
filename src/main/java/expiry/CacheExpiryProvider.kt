package expiry

import app.poi2.PoiWaitTime

/** The wait times of a park's points of interest, as the park view (park.venue.ParkInfoProvider) reads them. */
interface CacheExpiryProvider {
    suspend fun getWaitTimes(parkId: String, forceRefresh: Boolean): List<PoiWaitTime>
}
