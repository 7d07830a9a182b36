package park.venue

import cache.CachePolicyType
import kotlinx.coroutines.flow.FlowCollector

/**
 * The park view's source of the wait times of the park's points of interest (fetched again unless the policy is
 * EXPIRES), one value a collection.
 */
class TicketStateLambda(
    private val provider: ParkInfoProvider,
    private val parkId: String,
    private val policy: CachePolicyType,
) : suspend (FlowCollector<List<app.poi2.PoiWaitTime>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<app.poi2.PoiWaitTime>>) {
        collector.emit(provider.ticketRepository.getWaitTimes(parkId, policy != CachePolicyType.EXPIRES))
    }
}
