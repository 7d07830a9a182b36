package app.remoteconfig

import app.poi2.PoiCategory

/**
 * The app's settings that the home reads: the favourites screen's tabs, whose ids are the
 * PoiCategory values of the favourites that each lists, so that a favourites section's "see all" opens its own tab.
 */
class PaymentRepository {
    class TabItem(val tabId: Int)

    /** The rides' tab, then the dining tab ([website] is the caller's flag; no tab here depends on it). */
    fun getTabItems(website: Boolean): List<TabItem> = listOf(TabItem(PoiCategory.RIDE.value), TabItem(PoiCategory.DINING.value))
}
