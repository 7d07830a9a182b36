package app.venue3

import app.offer.OfferState
import app.poi2.PoiWaitTime
import app.productlist.Product
import venue.status.ZoneRule
import kotlinx.coroutines.withContext

/**
 * Root coroutine for offer resolution.
 *
 * This coroutine:
 * - Switches to the configured dispatcher
 * - Resolves an [OfferState] for each venue
 */
class ResolveOffersCoroutine(
    private val repository: OfferRepository
) {

    /**
     * Product resolutions run on the repository's dispatcher. This call returns only after all of
     * them complete.
     */
    suspend operator fun invoke(
        venues: List<Product>,
        zones: List<ZoneRule>,
        statuses: List<PoiWaitTime>,
        includeExpired: Boolean
    ): List<OfferState> = withContext(repository.dispatcher) {
        // The withContext scope is passed on so that the per-venue coroutines are its children and
        // are cancelled with it.
        VenuesOfferResolver(
            scope = this,
            venues = venues,
            zones = zones,
            statuses = statuses,
            includeExpired = includeExpired,
            repository = repository
        ).resolve()
    }
}
