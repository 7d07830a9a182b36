/*
 * Turns one upstream value into a stream of results and forwards every result to the given
 * collector, picking the branch by the variant fixed at construction.
 */
package app.attractions.list

import app.continuation.AttractionsFlowProvider
import app.flows.MappedFlow
import cache.OfferQuery
import app.offers.asFlow
import com.zenvinix.mobile.cedarfair.view.explore.list.AttractionsListViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class AttractionsMapper(
    private val viewModel: AttractionsListViewModel,
    private val variant: Int  // 0 = maps an attraction list, any other value = maps an offer query
) {
    suspend fun map(collector: FlowCollector<Any?>, input: Any?) {
        when (variant) {
            0 -> {
                // An input of the wrong type for the variant throws ClassCastException here, as
                // does a provider that is not an AttractionsFlowProvider.
                val attractions = input as List<*>
                val entities = (viewModel.attractionsProvider as AttractionsFlowProvider).observe(attractions)
                collector.emitAll(entities)
            }
            else -> {
                val query = input as OfferQuery
                val offers = viewModel.offerResolver.resolveOffers(query, true, false)
                val flow = MappedFlow(offers.asFlow(), 2)
                // emitAll suspends until the inner flow completes, so map does not return while
                // offers are still emitting.
                collector.emitAll(flow)
            }
        }
    }
}
