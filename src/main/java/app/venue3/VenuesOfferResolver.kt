package app.venue3

import app.offer.OfferState
import app.poi2.PoiWaitTime
import app.productlist.Product
import venue.status.ZoneRule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async

/**
 * Resolves a list of venues into offer states concurrently.
 * Runs a VenueOfferResolver for each venue in its own coroutine on [scope].
 */
class VenuesOfferResolver(
    private val scope: CoroutineScope,
    private val venues: List<Product>,
    private val zones: List<ZoneRule>,
    private val statuses: List<PoiWaitTime>,
    private val includeExpired: Boolean,
    private val repository: OfferRepository
) {

    /**
     * Every venue is started before any is awaited, so they resolve concurrently. Results keep the
     * order of the venues list.
     */
    suspend fun resolve(): List<OfferState> =
        venues.map { venue ->
            scope.async {
                // A failure in one resolver propagates through awaitAll and fails the whole list.
                VenueOfferResolver(
                    venue,
                    zones,
                    statuses,
                    includeExpired,
                    repository
                ).resolve()
            }
        }.awaitAll()
}
