package routes

import app.navigation.SimpleRouteBase

/**
 * The product list of one category, its "product_category" argument what ProductListViewModel reads; written from
 * ValviLixViewModel, whose retry opens it with the first season-pass category.
 */
object ProductCategoryRoute : SimpleRouteBase() {
    override fun getKey() = "productCategory/{product_category}"
}
