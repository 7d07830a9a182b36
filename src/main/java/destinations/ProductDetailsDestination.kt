package destinations

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.navigation.SimpleRouteBase

/**
 * A product's details screen (ProductDetailsViewModel's), which the product list opens with the list's category and
 * the product's uuid (ProductListViewModel).
 */
object ProductDetailsDestination : SimpleRouteBase() {
    override fun getKey() = "productDetails/{product_category}/{product_uuid}"
    override fun getArguments(): List<NamedNavArgument> = listOf(
        navArgument("product_category") { type = NavType.StringType },
        navArgument("product_uuid") { type = NavType.StringType },
    )
}
