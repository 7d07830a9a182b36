package cacheexpiry

/** How long a cached service answer stays fresh; RemoteConfigRepository provides it (written from it). */
interface CacheExpiryProvider {
    fun getCacheExpiryMillis(request: CacheRequest): Long
}
