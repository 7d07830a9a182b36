package routes

import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import app.navigation.NavArgumentInitializer
import app.navigation.SimpleRouteBase

/** The upcoming shows and events screen (MoreViewModel opens it from the More screen). */
object UpcomingEventsRoute : SimpleRouteBase() {
    override fun getKey() = "upcomingEvents"
    override fun getDeepLinks(): List<NavDeepLink> = listOf(navDeepLink { NavArgumentInitializer(6).invoke(this) })
}
