package bottomnav

import app.navigation.CfBottomBarDiningRoute
import app.navigation.CfBottomBarHomeRoute
import app.navigation.CfBottomBarRoute
import app.navigation.CfBottomBarShopRoute
import app.navigation.WalletRoute
import navigation.NavEntry

/**
 * The bottom bar's entries in the order it shows them (written from BottomNavigationState and CfBottomBarViewModel,
 * which opens each entry's route).
 */
enum class BottomNavItem(val route: NavEntry) {
    HOME(CfBottomBarHomeRoute),
    EXPLORE(CfBottomBarRoute),
    DINING(CfBottomBarDiningRoute),
    WALLET(WalletRoute.INSTANCE),
    SHOP(CfBottomBarShopRoute),
}
