package app.venue3

import cacheexpiry.CacheRequest
import cache.CachePolicy
import cache.CachePolicyType
import kotlinx.coroutines.flow.Flow
import venue.status.ZoneRule
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the venue statuses for [params], queried with the POI status refresh interval.
 * A failed load emits an empty list.
 */
class TimeoutFlow(
    private val repository: OfferRepository,
    private val params: CachePolicyType,
) : Flow<List<ZoneRule>> {

    override suspend fun collect(collector: FlowCollector<List<ZoneRule>>) {
        val interval = repository.timeZoneProvider.getCacheExpiryMillis(CacheRequest.POI_STATUS)
        // A failed load gives an empty list, so the combined offer flow still emits; the emit is
        // outside runCatching, so what the collector throws reaches the caller.
        val statuses = runCatching {
            repository.renviDexRepository.fetchVenueStatuses(CachePolicy(params, interval))
        }.getOrDefault(emptyList())
        collector.emit(statuses)
    }
}
