package app.offers

/**
 * A product's capacity offers as the wallet's repository reads them from the PIM capacity call
 * (TicketRepository builds them).
 */
data class OfferResult(
    val entitySpace: String,
    val groupRuleName: String,
    val isDefault: Boolean,
    val id: String,
    val appProductId: String,
    val appProductName: String,
    val isActive: Boolean,
    val offerGroups: List<OfferGroup>,
    // The product's capacity, which the single-use offers read (OfferRepository's VenueOfferResolver): unlimited, or
    // what is left on each day (yyyy-MM-dd)
    val isUnlimited: Boolean = false,
    val dailyCapacities: List<DailyCapacity>? = null,
)

data class DailyCapacity(val date: String, val capacity: CapacityCount)

data class CapacityCount(val remaining: Int)

data class OfferGroup(
    val offerGroupName: String,
    val offerCount: OfferCount,
    val isPurchaseable: Boolean,
)

data class OfferCount(
    val offerQuantity: Int,
    val limitAfterReached: Boolean,
)
