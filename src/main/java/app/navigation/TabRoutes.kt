package app.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.cart.actions.NavArgumentConfigurer

/** Sign-in route: after signing in the screen goes on to NEXT_ROUTE (and the wallet's tab WALLET_TAB). */
object AccountTarget : SimpleRouteBase() {
    override fun getKey() = "signIn?next_route={NEXT_ROUTE}&walletTab={WALLET_TAB}"
    override fun getArguments(): List<NamedNavArgument> = listOf(
        navArgument("NEXT_ROUTE") { type = NavType.StringType; nullable = true; defaultValue = null },
        navArgument("WALLET_TAB") { type = NavType.IntType; defaultValue = -1 },
    )
    override fun getDeepLinks(): List<NavDeepLink> = listOf(navDeepLink { NavArgumentConfigurer(14).invoke(this) })
    override fun toString() = "SignIn"
}

/** Browse-products route (the top bar's product tabs): product_group picks the group, park admission when absent. */
object CfTopBarRoute : SimpleRouteBase() {
    override fun getKey() = "browseProducts?product_group={product_group}&category={category}"
    override fun getArguments(): List<NamedNavArgument> = listOf(
        navArgument("product_group") { type = NavType.StringType; nullable = true; defaultValue = null },
        navArgument("category") { type = NavType.StringType; nullable = true; defaultValue = null },
    )
    override fun getDeepLinks(): List<NavDeepLink> = listOf(navDeepLink { NavArgumentInitializer(2).invoke(this) })
    override fun toString() = "BrowseProducts"
}

/** The explore tab of the bottom bar: navigate_to_poi names a point of interest to show on the map. */
object CfBottomBarRoute : SimpleRouteBase() {
    override fun getKey() = "explore?navigate_to_poi={navigate_to_poi}"
    override fun getArguments(): List<NamedNavArgument> = listOf(
        navArgument("navigate_to_poi") { type = NavType.StringType; nullable = true; defaultValue = null },
    )
    override fun getDeepLinks(): List<NavDeepLink> = listOf(navDeepLink { NavArgumentInitializer(7).invoke(this) })
    override fun toString() = "Explore"
}
