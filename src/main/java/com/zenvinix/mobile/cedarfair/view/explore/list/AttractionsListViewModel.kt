/*
 * Builds the explore screen's attraction list state and turns user events into navigation or
 * reloads. Construction reads the saved sort order and any category or wait-time filter passed in
 * saved state, writes those filters to the filter store under "EXPLORE", then calls loadData.
 * loadData emits a cache policy into refreshEvents, which starts LoadAttractionsFlow. uiState
 * combines mutableState, the explore filter flow, location availability, the latest load result
 * and sortBy, and passes each combination to FilterAndSortAttractions. A sort change or a refresh
 * goes back through loadData. Because refreshEvents replays one value, a policy emitted before
 * anything collects uiState still starts a load later.
 */
package com.zenvinix.mobile.cedarfair.view.explore.list

import session.SessionStore as SessionManager

import app.navigation.PoiDetails
import app.navigation.CfBottomBarRoute
import app.navigation.FiltersRoute
import app.navigation.AccountTarget

import settings.ApiSettings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import app.attractions.list.AttractionsListAction as AttractionsListEvent
import app.attractions.list.AttractionsListViewState
import app.attractions.list.FilterAndSortAttractions
import app.attractions.list.LoadAttractionsFlow
import app.attractions.list.OnPoiItemClicked as OnAttractionClick
import app.attractions.list.OnChangeToMapClick
import app.attractions.list.OnFilterClicked as OnFilterClick
import app.attractions.list.OnLocationChanged as OnLoadingChange
import app.attractions.list.Refresh as OnRefresh
import app.attractions.list.OnLoginClick as OnSignInClick
import app.attractions.list.OnSortByChanged as OnSortOrderChange

import app.operatinghours.OperatingHoursRepository as OperatingHoursDataSource

import analytics.AnalyticsTracker

import account.AccountCoroutineScope

import app.signature.SignatureFilter
import items.RenviDexMapper

import park.venue.ParkInfoProvider

import ns.PoiRepository

import app.poi2.VelvoVo
import app.poi2.PoiSortOrder
import app.poi2.SelectedPoiFilters

import ns.PoiRepository as FilterStore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import search.state.SearchFilterStore as SelectedFiltersHolder

import app.venue3.OfferRepository

import app.remoteconfig.RemoteConfigRepository

import app.flow4.BaseViewModel

import vq.DistanceCalculator

import cache.CachePolicyType as RefreshType

import location.LocationListener

import app.poi2.PoiWithWaitTime

import navigation.StringArg as NavArgument
import navigation.Navigator

/**
 * poiRepository is handed to LoadAttractionsFlow, and apiSettings.store supplies the
 * selected-filter flows. filterSelectionStore receives the filters passed through
 * savedStateHandle, which also holds the saved sort order.
 */
class AttractionsListViewModel(
    val navigationDispatcher: Navigator,
    poiRepository: ParkInfoProvider,
    val filterStore: FilterStore,
    val analyticsTracker: AnalyticsTracker,
    apiSettings: ApiSettings,
    val distanceCalculator: DistanceCalculator,
    filterSelectionStore: FilterStore,
    savedStateHandle: SavedStateHandle,
    locationListener: LocationListener,
    val operatingHoursRepository: OperatingHoursDataSource,
    val coroutineScope: AccountCoroutineScope,
    val sessionManager: SessionManager,
    val offerRepository: OfferRepository,
    remoteConfigRepository: RemoteConfigRepository,
) : BaseViewModel<AttractionsListViewState, AttractionsListEvent>(AttractionsListViewState()) {
    val configRepository: RemoteConfigRepository = remoteConfigRepository

    /** The explore filters' rules, which FilterAndSortAttractions applies. */
    val velvoVo = SignatureFilter()
    val renviDexMapper = RenviDexMapper

    /**
     * "sort_by" is read as an ordinal into PoiSortOrder.entries. For example "1" selects
     * entries[1], while a missing, non-numeric, negative or too-large value such as "99" makes
     * getOrNull or toIntOrNull return null, which falls back to A_TO_Z.
     */
    val sortBy = MutableStateFlow(savedStateHandle.get<String?>("sort_by")?.toIntOrNull()
        ?.let { PoiSortOrder.entries.getOrNull(it) }
            ?: PoiSortOrder.A_TO_Z)
    /**
     * Replay of 1 keeps the last policy for a late or returning collector. transformLatest cancels
     * a running LoadAttractionsFlow when a newer policy arrives.
     */
    val refreshEvents = MutableSharedFlow<RefreshType>(1)
    /**
     * Stays false until an OnLoadingChange event sets it, so hasLocation is false until then, even
     * when the listener reports a location.
     */
    val loading = MutableStateFlow(false)
    /**
     * Gets the same policy as refreshEvents on every loadData call.
     */
    val filterEvents = MutableSharedFlow<RefreshType>(1)

    /**
     * combine emits nothing until every source has emitted once, so subscribers see the empty
     * initial state until LoadAttractionsFlow produces a value. WhileSubscribed() without a
     * timeout stops upstream as soon as the last subscriber leaves. A new subscriber then replays
     * the last policy and runs the load again.
     */
    override val uiState: StateFlow<AttractionsListViewState> = run {
        // If the store is not a SearchFilterStore, this cast throws while the view model is being
        // constructed.
        val selectedFiltersHolder = apiSettings.store as SelectedFiltersHolder
        // The filter flow is picked per screen type; this list always belongs to the explore screen.
        val selectedFilters: Flow<Any?> = when ("EXPLORE") {
            "EXPLORE" -> selectedFiltersHolder.exploreItems
            "SEARCH" -> selectedFiltersHolder.pendingSearchItems
            else -> flowOf(null)
        }
        // Location updates are shared for 500 ms after the last subscriber leaves, so a brief loss
        // of observers does not restart the location listener. They are then combined with the
        // screen's location switch.
        val locationState = combine(
            locationListener.locationState.stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(500L),
                false
            ),
            loading,
        ) { located, enabled -> located && enabled }
        // Every emission of the state, filters, location, a refresh-triggered load or the sort
        // order runs through FilterAndSortAttractions. The result starts as an empty
        // AttractionsListViewState.
        combine(
            mutableState,
            selectedFilters,
            locationState,
            refreshEvents.transformLatest { LoadAttractionsFlow(poiRepository, it, this@AttractionsListViewModel) },
            sortBy,
        ) { state, filters, hasLocation, attractions, sortOrder ->
            FilterAndSortAttractions(state, filters as SelectedPoiFilters?, hasLocation, attractions, sortOrder)
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            AttractionsListViewState(),
        )
    }

    /**
     * Each argument is read as text and parsed to Int, so a non-numeric value is treated as
     * absent.
     */
    init {
        val categoryId = savedStateHandle.get<Any?>("filter_by_category")?.toString()?.toIntOrNull()
        if (categoryId != null) {
            // The key is cleared once it is read, so a recreated view model sharing this
            // SavedStateHandle does not write the same filter to the store again.
            savedStateHandle["filter_by_category"] = null
        }
        val waitTime = savedStateHandle.get<Any?>("filter_by_wait_time")?.toString()?.toIntOrNull()
        if (waitTime != null) {
            savedStateHandle["filter_by_wait_time"] = null
        }
        // For example, wait time "30" with no category gives SelectedPoiFilters(30.0f, 0.0f, [],
        // []). Category "5" alone gives SelectedPoiFilters(0.0f, 0.0f, [], [VelvoVo(null, 5,
        // null)]).
        if (categoryId != null || waitTime != null) {
            val filterValue = waitTime?.toFloat() ?: 0.0f
            val waitTimeRange = emptyList<Any>()
            val categoryFilter = categoryId?.let { VelvoVo(null, it, null) }
            val filters = listOfNotNull(categoryFilter)
            val filter = SelectedPoiFilters(filterValue, 0.0f, waitTimeRange, filters)
            // Stored under the same "EXPLORE" screen type that OnFilterClick passes to the filters
            // route.
            filterSelectionStore.setFilters(filter, "EXPLORE")
        }

        // The emit lands in the replay buffer, so this first EXPIRES load starts once uiState is
        // collected.
        loadData(RefreshType.EXPIRES)
    }

    /** A failed load (LoadAttractionsFlow's catch) ends that load: the list keeps what it showed. */
    fun onLoadError() {
    }

    override suspend fun onEvent(event: AttractionsListEvent) {
        when (val attractionsEvent = event) {
            is OnChangeToMapClick -> navigationDispatcher.navigateTo(CfBottomBarRoute)
            is OnFilterClick -> navigationDispatcher.navigateWithArgument(FiltersRoute.INSTANCE, NavArgument("screen_type", "EXPLORE"))

            is OnSortOrderChange -> {
                // Setting sortBy alone re-sorts the current attractions through combine. The
                // EXPIRES load then restarts LoadAttractionsFlow through transformLatest.
                sortBy.value = attractionsEvent.sortBy
                loadData(RefreshType.EXPIRES)
            }

            is OnAttractionClick -> navigationDispatcher.navigateWithArgument(
                PoiDetails.INSTANCE,
                NavArgument("fimsId", attractionsEvent.poi.fimsId)
            )
            is OnSignInClick -> navigationDispatcher.navigateWithArgument(AccountTarget, NavArgument("NEXT_ROUTE", "home"))
            is OnLoadingChange -> loading.value = attractionsEvent.enabled
            is OnRefresh -> loadData(RefreshType.REFRESH)
        }
    }

    /**
     * Each emit runs in its own coroutine, so a suspended emit on one flow cannot delay the other,
     * and the two emits have no fixed order.
     */
    fun loadData(refreshType: RefreshType) {
        viewModelScope.launch { refreshEvents.emit(refreshType) }
        viewModelScope.launch { filterEvents.emit(refreshType) }
    }

}
