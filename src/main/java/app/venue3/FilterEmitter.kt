package app.venue3

import app.venues.WalletStoredVenue
import kotlinx.coroutines.flow.FlowCollector

class FilterEmitter(
    private val collector: FlowCollector<List<WalletStoredVenue>>,
    private val filterUnavailable: Boolean,
) : FlowCollector<List<WalletStoredVenue>> {

    override suspend fun emit(value: List<WalletStoredVenue>) {
        var venues = value
        if (filterUnavailable) {
            // Only venues with isAvailable set are passed on when filtering is on; otherwise the
            // list is emitted unchanged.
            venues = venues.filter { venue -> venue.isAvailable }
        }
        collector.emit(venues)
    }
}
