package bottomnav

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.navigation.CfBottomBarDiningRoute
import app.navigation.CfBottomBarHomeRoute
import app.navigation.CfBottomBarRoute
import app.navigation.CfBottomBarShopRoute
import app.navigation.WalletRoute
import com.cedarfair.dorneypark.R
import navigation.NavEntry

/**
 * The bottom bar's entries in the order it shows them (CfBottomBarViewModel opens each entry's route;
 * the bar's item content reads its icons, description and tags).
 */
enum class BottomNavItem(
    val mainDestination: NavEntry,
    @StringRes val title: Int,
    @DrawableRes val iconRes: Int,
    @DrawableRes val selectedIconRes: Int = iconRes,
) {
    HOME(CfBottomBarHomeRoute, R.string.bottom_nav_home, R.drawable.ic_bottom_nav_home),
    EXPLORE(CfBottomBarRoute, R.string.bottom_nav_explore, R.drawable.ic_bottom_nav_explore),
    DINING(CfBottomBarDiningRoute, R.string.bottom_nav_dining, R.drawable.ic_bottom_nav_dining),
    WALLET(WalletRoute.INSTANCE, R.string.bottom_nav_wallet, R.drawable.ic_bottom_nav_wallet),
    SHOP(CfBottomBarShopRoute, R.string.bottom_nav_shop, R.drawable.ic_bottom_nav_shop);

    /** The routes under which this entry is the selected one. */
    val destinations: List<NavEntry> get() = listOf(mainDestination)

    /** The nav host's route of the entry's screen. */
    val route: String get() = mainDestination.key

    @get:StringRes val contentDescription: Int get() = title
    val iconTestTag: String get() = "bottomNav_" + name.lowercase()
    val iconSelectedTestTag: String get() = iconTestTag + "_selected"
}
