package cacheexpiry

import app.park.Park

/** How long a cached service answer stays fresh; RemoteConfigRepository provides it. */
interface CacheExpiryProvider {
    fun getCacheExpiryMillis(request: CacheRequest): Long

    /** The park the app is set to now (the main activity compares a deep link's park with it). */
    suspend fun getSelectedPark(): Park
}
