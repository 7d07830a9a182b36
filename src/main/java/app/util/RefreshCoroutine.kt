/*
 * Fetches merged offer results using an OfferRequest built from OfferQuery.REFRESH.
 */
package app.util

import cache.OfferQuery
import offers.OfferRequest

suspend fun refreshCoroutine(dataRepository: DataRepository) {
    val offerRequest = OfferRequest(OfferQuery.REFRESH)
    dataRepository.offerRepository.fetchMergedResults(offerRequest)
}
