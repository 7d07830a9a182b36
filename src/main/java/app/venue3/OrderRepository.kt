package app.venue3

import app.productlist.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The offer repository's venue flow with the unavailable venues left out when [filterUnavailable] is set
 * (OfferRepository builds it, FilterEmitter collects for it).
 */
class OrderRepository(
    private val upstream: Flow<List<Product>>,
    private val filterUnavailable: Boolean,
) : Flow<List<Product>> {

    override suspend fun collect(collector: FlowCollector<List<Product>>) {
        upstream.collect(FilterEmitter(collector, filterUnavailable))
    }
}
