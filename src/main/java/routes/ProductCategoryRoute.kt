package routes

import app.navigation.SimpleRouteBase

/**
 * The product list of one category, its "product_category" argument what ProductListViewModel reads;
 * ValviLixViewModel's retry opens it with the first season-pass category.
 */
object ProductCategoryRoute : SimpleRouteBase() {
    override fun getKey() = "productCategory/{product_category}"
}
