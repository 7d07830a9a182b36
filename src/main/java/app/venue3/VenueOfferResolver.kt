/*
 * Builds one product's OfferState: it looks up the product's capacities through the wallet
 * repository, takes today's remaining count using the remote-config time zone, caps it by the
 * product's own capacity, and attaches the zone status and wait time whose fimsId matches the
 * product's.
 */
package app.venue3

import app.offer.OfferState
import app.poi2.PoiWaitTime
import app.productlist.Product
import venue.status.ZoneRule
import dates.ZoneDates
import java.time.ZoneId
import kotlin.math.min

/**
 * Resolves a single venue into an [OfferState].
 *
 * - Fetches PIM capacity data
 * - Computes the remaining ride quota
 * - Combines with wait time, fimsId, and zone status
 */
class VenueOfferResolver(
    private val venue: Product,
    private val zones: List<ZoneRule>,
    private val statuses: List<PoiWaitTime>,
    private val includeExpired: Boolean,
    private val repository: OfferRepository
) {

    suspend fun resolve(): OfferState {
        val sku = venue.variant()?.sku
        var rideCalc = 0
        // Any thrown error, including first() on an empty result, yields null, leaving rideCalc at
        // 0.
        val cap = try {
            repository.walletRepository
                .fetchPimCapacities(sku?.let { arrayOf(it) } ?: arrayOf(""))
                .first()
        } catch (e: Throwable) {
            null
        }

        if (cap != null) {
            val region = ZoneId.of(repository.timeZoneProvider.getTimeZone())
            val key = ZoneDates.dateKey(region)
            rideCalc = cap.dailyCapacities?.firstOrNull { it.date == key }?.capacity?.remaining ?: 0
        }

        val interAquired = venue.capacity()
        val zoneKey = venue.fimsId
        // Unlimited capacity lets the product's capacity decide: remaining 3 with capacity 5 gives
        // 3 rides, while unlimited gives 5.
        val effectiveRides = if (cap?.isUnlimited == true) Int.MAX_VALUE else rideCalc
        val rideRemaining = min(effectiveRides, interAquired)
        val status = zones.find { it.fimsId == zoneKey }?.status
        val wait = statuses.find { it.fimsId == zoneKey }
        // Any daily capacity entry, even one for another date, marks an offer.
        val hasOffer = cap?.dailyCapacities?.isNotEmpty() == true || rideCalc > 0

        return OfferState(
            venueRoot = venue,
            hasProduct = hasOffer,
            rides = rideRemaining,
            multi = status,
            pois = wait,
            showFriendlyTime = includeExpired
        )
    }
}
