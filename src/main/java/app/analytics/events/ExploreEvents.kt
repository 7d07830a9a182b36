package app.analytics.events

import app.poi2.SelectedPoiFilters
import app.poidetails.AnalyticsEvent

/** The explore map's cluster of this many POIs was tapped below full zoom. */
data class ClusterSelected(@JvmField val poiCount: Int) : AnalyticsEvent()

/** The signature events' list was opened from the explore map with these filters. */
data class SignatureEventsOpened(@JvmField val poiCount: Int, @JvmField val filters: SelectedPoiFilters) : AnalyticsEvent()
