package routes

import app.navigation.SimpleRouteBase

/** The upcoming shows and events screen (written from MoreViewModel, which opens it from the More screen). */
object UpcomingEventsRoute : SimpleRouteBase() {
    override fun getKey() = "upcomingEvents"
}
