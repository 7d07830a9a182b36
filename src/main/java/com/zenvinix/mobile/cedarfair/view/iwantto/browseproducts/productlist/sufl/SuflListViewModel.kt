/*
 * Starts a list load when the view model is constructed. It then turns item clicks into navigation
 * to the SingleUseFastLane destination, passing the clicked item's fimsId.
 */
package com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.productlist.sufl

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.navigation.SingleUseFastLane
import kotlinx.coroutines.launch
import navigation.NavigationDispatcher
import navigation.StringArg
import app.venue3.OfferRepository
import app.remoteconfig.RemoteConfigRepository
import sufl.OnSuflItemClick
import sufl.SuflListEvent
import sufl.SuflListLoader
import sufl.SuflListState
import browse.tabs.TopBarDataStore
import app.flow4.BaseViewModel

class SuflListViewModel(
    private val navigationDispatcher: NavigationDispatcher,
    private val topBarDatastore: TopBarDataStore,
    val suflRepository: OfferRepository,
    val suflDataSource: RemoteConfigRepository,
    private val suflStore: AnalyticsTracker
) : BaseViewModel<SuflListState, SuflListEvent>(SuflListState(false, emptyList(), "", false)) {

    init {
        // This runs in viewModelScope during construction, so the work begins before any event
        // arrives and is cancelled when the view model is cleared.
        viewModelScope.launch { SuflListLoader(true) }
    }

    /**
     * OnSuflItemClick is the only case handled here. It passes the item's fimsId under the
     * "fimsId" key.
     */
    override suspend fun onEvent(event: SuflListEvent) {
        when (event) {
            is OnSuflItemClick -> navigationDispatcher.navigateToActionWithArguments(
                SingleUseFastLane.INSTANCE,
                StringArg("fimsId", event.item.fimsId)
            )
        }
    }
}
