package app.venue3

import cacheexpiry.CacheRequest
import cache.CachePolicy
import cache.CachePolicyType
import kotlinx.coroutines.flow.Flow
import venue.status.ZoneRule
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the venue statuses for [params], queried with the POI status refresh interval.
 * Failures while loading or emitting the statuses are swallowed.
 */
class TimeoutFlow(
    private val repository: OfferRepository,
    private val params: CachePolicyType,
) : Flow<List<ZoneRule>> {

    override suspend fun collect(collector: FlowCollector<List<ZoneRule>>) {
        val interval = repository.timeZoneProvider.getCacheExpiryMillis(CacheRequest.POI_STATUS)
        // runCatching catches failures from both fetch and emit, so a failed load ends the flow
        // with nothing emitted rather than an error.
        runCatching {
            val statuses = repository.renviDexRepository.fetchVenueStatuses(CachePolicy(params, interval))
            collector.emit(statuses)
        }
    }
}
