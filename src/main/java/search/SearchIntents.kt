package search

import app.events3.EventEntity
import app.poi2.Poi

// The search screen's events that SearchViewModel handles (OnViewMapClick is elsewhere in the tree).

/** The filter button: the filter screen opens over the search's items. */
object ShowFilterIntent : SearchEvent()

/** The search bar's clear: back to the screen before. */
object ClearSearchIntent : SearchEvent()

/** A query sent from the search bar. */
class SubmitQueryIntent(@JvmField val query: String) : SearchEvent()

/** A POI result: its details. */
class OpenFimsIntent(@JvmField val fims: Poi) : SearchEvent()

/** An event result: its details. */
class OpenFimsDetailIntent(@JvmField val fims: EventEntity) : SearchEvent()

/** A quick link of the search (`SearchLinks`): the shop's address, or its screen. */
class OpenMerchandiseIntent(@JvmField val item: SearchLink) : SearchEvent()

/** The filters' switch. */
class ToggleEvent(@JvmField val enabled: Boolean) : SearchEvent()
