/*
 * Backs the favourites screen, whose state starts with every flag false, the imperial distance
 * unit, tab 0, an empty string and two empty lists. Construction launches work on viewModelScope,
 * restores a saved tab and starts a zone update. Afterwards onEvent maps each action to
 * navigation, a tab change, a launched removal or a location-driven refresh, and refreshJob links
 * successive location changes.
 */
package com.zenvinix.mobile.cedarfair.view.myfavourites

import account.AccountCoroutineScope
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import vq.DistanceCalculator
import favourites.MyFavouritesAction
import favourites.MyFavouritesState
import favourites.ObserveEventsCoroutine
import favourites.ObserveFavouritesCoroutine
import favourites.OnFavoriteClick
import favourites.OnFavoriteRemoveClick
import favourites.OnLocationChange
import favourites.OnRefresh
import favourites.OnTabSelect
import favourites.RefreshFavouritesCoroutine
import favourites.RemoveFavouriteCoroutine
import favourites.UpdateZoneCoroutine
import favourites.copy
import search.state.SearchFilterStore as SavedFilters
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import location.LocationListener
import navigation.Navigator
import navigation.StringArg
import app.remoteconfig.RemoteConfigRepository
import app.remoteconfig.RemoteConfigRepository as RemoteConfigStore
import app.navigation.CfBottomBarRoute
import app.navigation.EventDetailsRoute
import app.navigation.PoiDetails
import app.snackbar.SnackbarController
import app.coroutine.DistanceUnit
import venue.FavouritesRepository
import app.flow4.BaseViewModel

class MyFavouritesViewModel(
    private val navigationDispatcher: Navigator,
    val favouritesRepository: FavouritesRepository,
    private val locationListener: LocationListener,
    private val distanceCalculator: DistanceCalculator,
    private val preferencesStore: AccountCoroutineScope,
    private val savedFilters: SavedFilters,
    val snackbarDelegate: SnackbarController,
    savedStateHandle: SavedStateHandle,
    @JvmField val favouritesUseCase: RemoteConfigRepository,
    remoteConfigStore: RemoteConfigStore,
) : BaseViewModel<MyFavouritesState, MyFavouritesAction>(
    MyFavouritesState(false, false, false, DistanceUnit.Imperial, 0, "", emptyList<Any>(), emptyList<Any>(), false)
) {

    /**
     * Latest refresh started by OnLocationChange, null until the first one; kept so the next
     * location change can cancel it.
     */
    private var refreshJob: Job? = null

    /** The screen's tabs: the favourite points of interest, and the events when they are enabled. */
    fun availableZones(eventsEnabled: Boolean): List<String> = if (eventsEnabled) listOf("pois", "events") else listOf("pois")

    /**
     * The saved tab is checked against availableZones(true), indices 0 and 1 whether or not events
     * are enabled: a saved 1 is restored, a saved 2 or a missing key leaves 0.
     */
    init {
        viewModelScope.launch { ObserveFavouritesCoroutine() }

        // Restore the selected tab only when the saved index is still valid
        savedStateHandle.get<Int>("tab_index")
            ?.takeIf { it in availableZones(true).indices }
            ?.let { index ->
                state.update { it.copy(currentTabIndex = index) }
            }

        viewModelScope.launch { UpdateZoneCoroutine(this@MyFavouritesViewModel, null).invokeSuspend(Unit) }
        viewModelScope.launch { ObserveEventsCoroutine() }
    }

    override suspend fun onEvent(event: MyFavouritesAction) {
        // OnRefresh navigates to CfBottomBarRoute, and OnTabSelect stores the given index as is,
        // without the range check applied to the saved one.
        when (event) {
            is OnRefresh -> navigationDispatcher.navigateToAction(CfBottomBarRoute)
            is OnTabSelect -> state.update { it.copy(currentTabIndex = event.index) }
            is OnFavoriteClick -> {
                // The prefix check ignores case, so ids such as "Event12" or "EVENT12" open
                // EventDetailsRoute and all others open PoiDetails; both receive the id as the
                // fimsId argument.
                if (event.fimsId.startsWith(
                        prefix = "Event",
                        ignoreCase = true
                    )
                ) navigationDispatcher.navigateToActionWithArguments(
                    EventDetailsRoute,
                    StringArg("fimsId", event.fimsId)
                ) else navigationDispatcher.navigateToActionWithArguments(
                    PoiDetails.INSTANCE,
                    StringArg("fimsId", event.fimsId)
                )
            }
            is OnFavoriteRemoveClick -> {
                // Launched rather than awaited, so onEvent returns before the removal finishes.
                viewModelScope.launch { RemoveFavouriteCoroutine(event.fimsId) }
            }
            is OnLocationChange -> {
                // Both lists are captured before launching, so the refresh receives the favourites
                // as they stood when this event arrived.
                val puts = state.value.favoritePois
                val events = state.value.favoriteEvents
                // Cancelling the previous job first keeps successive location changes from
                // stacking up overlapping refreshes.
                refreshJob?.cancel()
                refreshJob = viewModelScope.launch { RefreshFavouritesCoroutine(puts, events) }
                state.update { it.copy(isLocationEnabled = event.enabled) }
            }
        }
    }
}
