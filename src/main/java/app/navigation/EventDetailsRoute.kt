/*
 * Declares the event details destination. Its route pattern carries two optional query arguments,
 * fimsId and uuid, each a nullable string that defaults to null, so a caller can give either one.
 */
package app.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink

/** Event details route (home and favourites open it): the event's fimsId, or its uuid. */
object EventDetailsRoute : SimpleRouteBase() {
    /**
     * Both are query parameters, so a route like eventDetails?fimsId=42 resolves with uuid null.
     */
    override fun getKey() = "eventDetails?fimsId={fimsId}&uuid={uuid}"
    override fun getArguments(): List<NamedNavArgument> = listOf(
        navArgument("fimsId") { type = NavType.StringType; nullable = true; defaultValue = null },
        navArgument("uuid") { type = NavType.StringType; nullable = true; defaultValue = null },
    )
    override fun getDeepLinks(): List<NavDeepLink> = listOf(navDeepLink { NavArgumentInitializer(3).invoke(this) })
    override fun toString() = "EventDetails"
}
