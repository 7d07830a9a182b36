/*
 * Exposes the service's expiring-content flow, read under an EXPIRES cache policy whose lifetime
 * remote config supplies.
 */
package app.tickets

import cache.CachePolicy
import cache.CachePolicyType
import app.contract.CacheExpiryProvider as ContentRepository
import kotlinx.coroutines.flow.map
import cacheexpiry.CacheRequest as CacheExpiryType
import app.remoteconfig.RemoteConfigRepository
import javax.inject.Inject

class CacheExpiryProvider @Inject constructor(
    private val service: ContentRepository,
    private val settings: RemoteConfigRepository
) {
    /**
     * The expiry millis are read once per call, before observing, and each null emission is turned
     * into an empty value by orEmpty.
     */
    suspend fun fetchExpiringContent() =
        service.observeExpiringContent(
            CachePolicy(CachePolicyType.EXPIRES, settings.getCacheExpiryMillis(CacheExpiryType.CONTENT))
        ).map { it.orEmpty() }
}
