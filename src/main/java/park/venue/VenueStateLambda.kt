package park.venue

import cache.CachePolicy
import cache.CachePolicyType
import kotlinx.coroutines.flow.FlowCollector

/**
 * The park view's source of the statuses of the park's venues (the venue status repository's, under the policy),
 * one value a collection.
 */
class VenueStateLambda(
    private val provider: ParkInfoProvider,
    private val policy: CachePolicyType,
) : suspend (FlowCollector<List<venue.status.ZoneRule>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<venue.status.ZoneRule>>) {
        collector.emit(provider.renviDexRepository.fetchVenueStatuses(CachePolicy(policy)))
    }
}
