package com.zenvinix.mobile.cedarfair.view.explore.list

import af.SessionManager

import app.navigation.PoiDetails
import app.navigation.CfBottomBarRoute
import app.navigation.FiltersRoute
import app.navigation.AccountTarget

import settings.ApiSettings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import app.attractions.list.AttractionsListEvent
import app.attractions.list.AttractionsListViewState
import app.attractions.list.FilterAndSortAttractions
import app.attractions.list.LoadAttractionsFlow
import app.attractions.list.OnAttractionClick
import app.attractions.list.OnChangeToMapClick
import app.attractions.list.OnFilterClick
import app.attractions.list.OnLoadingChange
import app.attractions.list.OnRefresh
import app.attractions.list.OnSignInClick
import app.attractions.list.OnSortOrderChange
import app.attractions.list.PrimaryDataLoad
import app.attractions.list.SecondaryDataLoad
import app.attractions.list.ViewModelLoad
import app.attractions.list.ViewModelRefresh
import app.attractions.list.ViewModelRefreshContinuation

import `as`.OperatingHoursDataSource

import bb.l0_2

import analytics.AnalyticsTracker

import i.AccountCoroutineScope

import j90.o_2

import java.time.ZoneId

import app.ui.compose2.AccountStateFlow

import app.auth.TokenObserver

import ln.LocationListenerFlow

import ns.PoiRepository

import app.poi2.DisplayMode
import app.poi2.VelvoVo
import app.poi2.PoiListItem
import app.poi2.PoiSortOrder
import app.poi2.SelectedPoiFilters

import ns.CartSummaryUseCase
import ns.FilterStore

import kotlinx.coroutines.flow.Flow
import o90.l1_2
import o90.t1_2
import o90.t_2

import search.state.SelectedFiltersHolder

import app.venue3.OfferRepository

import p5.MappedFlow

import p7.StateCombiner

import app.poidetails.h1_2
import app.poidetails.ya_2

import app.remoteconfig.RemoteConfigRepository

import app.flow4.BaseViewModel

import vq.DistanceCalculator

import w50.DateTimeProvider

import cache.RefreshType

import xi.LocationListener
import xi.LocationStateCombiner

import xr.CacheExpiryProvider

import navigation.NavArgument
import navigation.Navigator

import app.operatinghours.OperatingHoursRepository

/**
 * Screen model for the explore attractions list. It merges filters, location, loaded items and
 * sort order into one view state and turns list events into navigation or reloads.
 */
class AttractionsListViewModel(
    val navigationDispatcher: Navigator,
    poiRepository: PoiRepository,
    val filterStore: FilterStore,
    val analyticsTracker: AnalyticsTracker,
    apiSettings: ApiSettings,
    val dateTimeProvider: DateTimeProvider,
    val distanceCalculator: DistanceCalculator,
    filterSelectionStore: FilterStore,
    savedStateHandle: SavedStateHandle,
    locationListener: LocationListener,
    val operatingHoursRepository: OperatingHoursDataSource,
    val coroutineScope: AccountCoroutineScope,
    val cartSummaryRepository: CartSummaryUseCase,
    val sessionManager: SessionManager,
    val offerRepository: OfferRepository,
    remoteConfigRepository: RemoteConfigRepository,
    accountStateFlow: AccountStateFlow,
) : BaseViewModel<AttractionsListViewState>(AttractionsListViewState()) {
    val cacheExpiryProvider: CacheExpiryProvider = remoteConfigRepository

    /**
     * The sort order is restored from the "sort_by" saved-state string as an index into
     * PoiSortOrder.entries. A missing value, or one that maps to no entry, falls back to A_TO_Z.
     */
    val sortBy = t_2.c(savedStateHandle.b<String?>("sort_by")?.let { o_2.D(it) }
        ?.let { j60.u_2.r0(it.toInt(), PoiSortOrder.entries) }
            ?: PoiSortOrder.A_TO_Z)
    val refreshEvents = t_2.b(1, 0, null, 6)
    val loading = t_2.c(false)
    val filterEvents = t_2.b(1, 0, null, 6)

    val uiState = run {
        val selectedFiltersHolder = apiSettings.selectedFilters as SelectedFiltersHolder
        // The filter flow is picked per screen type; this list always belongs to the explore screen.
        val selectedFilters: Flow = when ("EXPLORE") {
            "EXPLORE" -> l1_2(selectedFiltersHolder.exploreFilters)
            "SEARCH" -> l1_2(selectedFiltersHolder.searchFilters)
            else -> t_2.c(null)
        }
        // Location updates are shared for 500 ms after the last subscriber leaves, so a brief loss
        // of observers does not restart the location listener. They are then combined with the
        // loading flag.
        val locationState = h1_2.u(
            h1_2.O(
                LocationListenerFlow(locationListener.locationUpdates, 1),
                viewModelScope,
                t1_2.a(500L, 2),
                false
            ),
            loading,
            LocationStateCombiner(1, null)
        )
        // Every emission of the state, filters, location, a refresh-triggered load or the sort
        // order runs through FilterAndSortAttractions. Filter events are merged in on top. The
        // result starts as an empty AttractionsListViewState.
        h1_2.O(
            h1_2.u(
                TokenObserver(
                    12,
                    arrayOf<Flow>(
                        mutableState,
                        MappedFlow(selectedFilters, 20),
                        locationState,
                        h1_2.S(refreshEvents, LoadAttractionsFlow(null, poiRepository, this@AttractionsListViewModel)),
                        sortBy
                    ),
                    FilterAndSortAttractions(this@AttractionsListViewModel, null)
                ),
                h1_2.S(filterEvents, ViewModelRefreshContinuation(null, this@AttractionsListViewModel, 1)),
                StateCombiner(6, null)
            ),
            viewModelScope,
            t1_2.a(0L, 3),
            AttractionsListViewState(),
        )
    }

    init {
        // Deep-link filter arguments are cleared from saved state once read. This keeps them from
        // being applied again when the model is recreated from that state.
        val categoryId = savedStateHandle.b<String?>("filter_by_category")?.let { o_2.D(it) }
        if (categoryId != null) {
            savedStateHandle.c<String?>(null, "filter_by_category")
        }
        val waitTime = savedStateHandle.b<String?>("filter_by_wait_time")?.let { o_2.D(it) }
        if (waitTime != null) {
            savedStateHandle.c<String?>(null, "filter_by_wait_time")
        }
        // The preset filter is only stored when at least one argument was present. A missing wait
        // time becomes 0, and a missing category gives no category filter.
        if (categoryId != null || waitTime != null) {
            val filterValue = waitTime?.toFloat() ?: 0.0f
            val waitTimeRange = kotlin.collections.EmptyList
            val categoryFilter = categoryId?.let { VelvoVo(null, it, null) }
            val filters = ya_2.u(categoryFilter)
            val filter = SelectedPoiFilters(filterValue, 0.0f, waitTimeRange, filters)
            filterSelectionStore.setSelectedFilters(filter, "EXPLORE")
        }

        // Filter config and tracking settings load alongside the first data load. None of these
        // three waits on the others.
        l0_2.f0(viewModelScope, null, null, ViewModelLoad(this, null), 3)
        l0_2.f0(viewModelScope, null, null, ViewModelRefresh(this, null), 3)
        loadData(RefreshType.EXPIRES)
    }

    /**
     * A null filter config leaves isCategoryListEmpty at its current value.
     */
    suspend fun loadFilterConfig() {
        val filterConfig = filterStore.getFilterConfig()
        if (filterConfig != null) {
            // Compare-and-set loop so concurrent state updates are not lost.
            while (true) {
                val value = mutableState.value
                if (mutableState.i(value, value.copy(isCategoryListEmpty = filterConfig.categories.isEmpty()))) {
                    break
                }
            }
        }
    }

    suspend fun loadTrackingSettings() {
        val trackingSettings = analyticsTracker.getTrackingSettings()
        while (true) {
            val value = mutableState.value
            if (mutableState.i(value, value.copy(isTrackingEnabled = trackingSettings.isEnabled))) {
                break
            }
        }
    }

    suspend fun loadOperatingHours(items: List<PoiListItem>) {
        // Opening hours are looked up for today's date in the park's time zone rather than the
        // device's zone.
        val zoneId = ZoneId.of((cacheExpiryProvider as RemoteConfigRepository).getParkTimeZone())
        val date = DateTimeProvider.currentDate(zoneId)
        for (item in items) {
            val poi = item.poi
            // Items not in SHOW display mode keep whatever operating hours they already had.
            if (poi.displayMode != DisplayMode.SHOW) {
                continue
            }
            // This assigns to each poi in place, so the caller's list items see the new hours.
            poi.operatingHours = (operatingHoursRepository as OperatingHoursRepository).getOperatingHours(poi.id, date)
        }
    }

    override suspend fun onEvent(event: Any) {
        when (val attractionsEvent = event as AttractionsListEvent) {
            OnChangeToMapClick -> navigationDispatcher.navigateTo(CfBottomBarRoute)
            OnFilterClick -> navigationDispatcher.navigateWithArgument(FiltersRoute.INSTANCE, NavArgument("screen_type", "EXPLORE"))

            is OnSortOrderChange -> {
                // A sort change also reloads with EXPIRES, which only refetches data whose cache
                // has expired.
                sortBy.j(attractionsEvent.sortOrder)
                loadData(RefreshType.EXPIRES)
            }

            is OnAttractionClick -> navigationDispatcher.navigateWithArgument(
                PoiDetails.INSTANCE,
                NavArgument("fimsId", attractionsEvent.attraction.fimsId)
            )
            // After sign-in, navigation continues to the "home" route.
            OnSignInClick -> navigationDispatcher.navigateWithArgument(AccountTarget, NavArgument("NEXT_ROUTE", "home"))
            is OnLoadingChange -> loading.j(attractionsEvent.isLoading)
            // A user pull-to-refresh uses REFRESH, forcing a reload instead of relying on cache
            // expiry.
            OnRefresh -> loadData(RefreshType.REFRESH)
        }
    }

    /**
     * Primary and secondary loads run as separate coroutines, so one can finish or fail without
     * waiting for the other.
     */
    fun loadData(refreshType: RefreshType) {
        l0_2.f0(viewModelScope, null, null, PrimaryDataLoad(this, refreshType, null), 3)
        l0_2.f0(viewModelScope, null, null, SecondaryDataLoad(this, refreshType, null), 3)
    }

}
