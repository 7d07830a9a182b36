package park.venue

import cache.CachePolicyType
import kotlinx.coroutines.flow.FlowCollector

/**
 * The park view's source of the park's points of interest (its park store's, fetched again unless the policy is
 * EXPIRES), one value a collection.
 */
class ParkStateLambda(
    private val provider: ParkInfoProvider,
    private val parkId: String,
    private val policy: CachePolicyType,
) : suspend (FlowCollector<List<app.poi2.Poi>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<app.poi2.Poi>>) {
        collector.emit((provider.parkRepository as StateHolder).lookup(parkId, policy != CachePolicyType.EXPIRES))
    }
}
