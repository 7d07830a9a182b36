package app.offer

import app.poi2.PoiWaitTime
import app.productlist.Product
import venue.status.RenviDex

/**
 * A single-use fast lane offer of one venue (from OfferRepository's resolver): the product, whether it has
 * an offer today, the rides left, the venue's status and wait time, and whether the time is shown friendly.
 */
data class OfferState(
    val venueRoot: Product,
    val hasProduct: Boolean,
    val rides: Int,
    val multi: RenviDex?,
    val pois: PoiWaitTime?,
    val showFriendlyTime: Boolean,
)
