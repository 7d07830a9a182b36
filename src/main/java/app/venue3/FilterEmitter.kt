/*
 * Wraps a collector and forwards each emitted product list to it, first dropping unavailable
 * products when filterUnavailable is set.
 */
package app.venue3

import app.productlist.Product
import kotlinx.coroutines.flow.FlowCollector

class FilterEmitter(
    private val collector: FlowCollector<List<Product>>,
    private val filterUnavailable: Boolean,
) : FlowCollector<List<Product>> {

    override suspend fun emit(value: List<Product>) {
        var venues = value
        if (filterUnavailable) {
            // The remaining products keep their order.
            venues = venues.filter { venue -> venue.isAvailable }
        }
        collector.emit(venues)
    }
}
