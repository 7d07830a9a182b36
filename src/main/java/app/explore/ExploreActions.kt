package app.explore

import app.poi2.Poi

// The explore map's actions that the explore view model handles (the screen's toggle callback names
// ToggleChanged `ToggleEvent`).

/** The system back: closes an open POI dialog, else leaves the map. */
object Back : ExploreAction()

/** The close button: closes an open POI dialog, else opens the explore list. */
object Close : ExploreAction()

/** The filter button: opens the filters. */
object FilterClick : ExploreAction()

/** The exit button: leaves the map for a refreshed explore. */
object ExitClick : ExploreAction()

/** Re-applies the current camera position. */
object Refresh : ExploreAction()

/** The snackbar went away: selection cleared, park info refreshed. */
object SnackbarDismissed : ExploreAction()

/** The signature event's banner was seen. */
object SignatureEventSeen : ExploreAction()

/** The signature event's banner was hidden. */
object SignatureEventHidden : ExploreAction()

/** The signature event's banner was tapped: the list of its POIs opens. */
object SignatureEventsClick : ExploreAction()

/** Shows [poi] as the selected POI. */
data class ShowPoi(@JvmField val poi: Poi) : ExploreAction()

/** A POI's annotation was tapped: the map focuses on it. */
data class AnnotationClick(@JvmField val poi: Poi) : ExploreAction()

/** A POI's action button: opens the POI's route. */
data class PoiActionClick(@JvmField val poi: Poi) : ExploreAction()

/** The map's toggle switched. */
data class ToggleChanged(@JvmField val isChecked: Boolean) : ExploreAction()
