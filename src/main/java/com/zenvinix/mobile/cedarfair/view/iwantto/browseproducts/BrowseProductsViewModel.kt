/*
 * Drives a product browsing screen for one product group. On creation it starts observing the top
 * bar categories, then resolves the group from the saved state arguments, records it in
 * selectedGroup and starts observing that group's products. An item click navigates to the product
 * category route with the item's subtitle.
 */
package com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts

import routes.ProductCategoryRoute as BrowseProductRoute
import app.navigation.ExperienceCategory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import bb.CoroutineLauncher
import events.AppLoadingEvent
import app.tickets.TopBarCategoryLoader
import kotlinx.coroutines.flow.MutableStateFlow
import browse.BrowseAction as BrowseProductsEvent
import browse.BrowseProductsState
import browse.NoOpAction
import browse.OnItemClick
import app.flow4.BaseViewModel
import browse.tabs.TopBarDataStore
import location.LocationListener
import navigation.NavigationDispatcher
import navigation.StringArg

class BrowseProductsViewModel(
    savedStateHandle: SavedStateHandle,
    val navigationDispatcher: NavigationDispatcher,
    val locationListener: LocationListener,
    val topBarCategoryLoader: TopBarCategoryLoader,
    val topBarDatastore: TopBarDataStore
) :
    BaseViewModel<BrowseProductsState, BrowseProductsEvent>(
        BrowseProductsState(
            AppLoadingEvent, false
        )
    ) {
    /**
     * Starts at park admission and is overwritten in init by the resolved group.
     */
    val selectedGroup =
        MutableStateFlow(ExperienceCategory.ParkAdmission.value)

    init {
        // The top bar observer is launched before the group is resolved, since it does not depend
        // on the group.
        CoroutineLauncher.launch(viewModelScope) {
            observeTopBarCategories()
        }
        // The group is product_group, else the products/{category} link's category; with neither, the screen opens on
        // park admission, the same as selectedGroup's initial value.
        val group = savedStateHandle.get<String>("product_group")
            ?: savedStateHandle.get<String>("category")
            ?: ExperienceCategory.ParkAdmission.value
        selectedGroup.value = group
        CoroutineLauncher.launch(viewModelScope) {
            // The resolved group is passed in directly rather than read back from selectedGroup.
            observeProducts(group)
        }
    }

    override suspend fun onEvent(event: BrowseProductsEvent) {
        when (event) {
            is OnItemClick -> navigationDispatcher.navigateToActionWithArguments(
                BrowseProductRoute,
                StringArg("product_category", event.item.subtitle)
            )
            // NoOpAction is matched by equality with its single INSTANCE; handleNoOp runs in its
            // own coroutine, so onEvent returns without waiting for it.
            NoOpAction.INSTANCE -> CoroutineLauncher.launch(viewModelScope) { handleNoOp() }
        }
    }

}
