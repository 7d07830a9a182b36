/*
 * Turns clicks on a product list into navigation. It carries the category the screen was opened
 * with through to the details screen, so both screens share the same argument keys. Link clicks
 * pass straight to the link handler together with the navigation dispatcher.
 */
package com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.productlist

import androidx.lifecycle.SavedStateHandle
import destinations.ProductDetailsDestination
import links.LinkHandler
import events.AppLoadingEvent
import navigation.NavigationDispatcher
import navigation.StringArg
import app.productlist.OnItemClick
import app.productlist.OnLinkClick
import app.productlist.ProductListAction
import app.productlist.ProductListState
import app.contract.CacheExpiryProvider
import app.flow4.BaseViewModel

class ProductListViewModel(
    val navigationDispatcher: NavigationDispatcher,
    val linkHandler: LinkHandler,
    savedStateHandle: SavedStateHandle,
    val productRepository: CacheExpiryProvider
) : BaseViewModel<ProductListState, ProductListAction>(ProductListState(null, AppLoadingEvent, emptyMap<String, Any>())) {
    /**
     * This value is read once, at construction, from the "product_category" argument. It is null
     * when the screen was opened without that argument.
     */
    val productCategory = savedStateHandle.get<String>("product_category")
    override suspend fun onEvent(event: ProductListAction) {
        when (event) {
            is OnLinkClick -> linkHandler.handleLink(event.link, navigationDispatcher)
            is OnItemClick -> {
                // When productCategory is null, an item click does nothing: there is no navigation
                // and no error.
                productCategory?.let {
                    // Both the category and the clicked item's uuid are sent, so the details
                    // screen receives the category it came from along with the product.
                    navigationDispatcher.navigateToActionWithArguments(
                        ProductDetailsDestination,
                        StringArg("product_category", it),
                        StringArg("product_uuid", event.item.uuid)
                    )
                }
            }
        }
    }
}
