/*
 * Routes each user event on the product details screen to exactly one of three things: navigation,
 * link handling or a product URL loader. The initial state is set to NotLoaded with empty
 * collections. Of the handled events, only OnOpenProductUrl starts a coroutine. Every other branch
 * calls its collaborator directly inside the suspending onEvent.
 */
package com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.productdetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import account.AccountCoroutineScope
import routes.ProductCategoryRoute as ProductListDestination
import kotlinx.coroutines.launch
import links.LinkHandler
import loading.NotLoaded
import navigation.NavigationDispatcher
import navigation.StringArg
import productdetail.OnBackClick
import productdetail.OnCategoryClick
import productdetail.OnLinkAction
import app.productlist.OnLinkClick
import productdetail.OnOpenProductUrl
import productdetail.ProductDetailsEvent
import productdetail.ProductDetailsState
import productdetails.ProductUrlLoader
import app.contract.CacheExpiryProvider as AppRepository
import app.flow4.BaseViewModel

class ProductDetailsViewModel(
    val navigationDispatcher: NavigationDispatcher,
    val linkHandler: LinkHandler,
    val savedStateHandle: SavedStateHandle,
    val productRepository: AppRepository,
    val settingsStore: AccountCoroutineScope
) : BaseViewModel<ProductDetailsState, ProductDetailsEvent>(
    ProductDetailsState(null, emptyList(), null, NotLoaded, emptyMap())
) {
    override suspend fun onEvent(event: ProductDetailsEvent) {
        // OnLinkClick goes to openLink with the link alone, while OnLinkAction goes to handleLink
        // along with the navigation dispatcher. OnCategoryClick sends the product's category under
        // "product_category", the key ProductListViewModel reads from its SavedStateHandle.
        when (event) {
            OnBackClick -> navigationDispatcher.navigateBack()
            is OnLinkClick -> linkHandler.openLink(event.link)
            is OnLinkAction -> linkHandler.handleLink(event.link, navigationDispatcher)
            is OnCategoryClick -> navigationDispatcher.navigateToActionWithArguments(
                ProductListDestination,
                StringArg("product_category", event.product.category)
            )

            is OnOpenProductUrl -> viewModelScope.launch {
                // The loader is given the view model itself and runs in viewModelScope, so onEvent
                // returns at once and the load is cancelled when the view model is cleared.
                ProductUrlLoader(this@ProductDetailsViewModel).load()
            }
        }
    }
}
