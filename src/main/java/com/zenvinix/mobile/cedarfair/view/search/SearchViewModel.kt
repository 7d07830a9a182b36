/*
 * Drives a search screen by merging the points-of-interest list and the stored search results into
 * the UI state and the map layer, and by turning screen events into navigation and into lists kept
 * in apiSettings. Every list applied, whether from the constructor flow or from a submitted query,
 * passes through applyPoiResults, which sorts restrooms last and builds the annotation. The
 * searchText, filterItems and pendingItems fields are shared between those updates and the event
 * handlers. Until observeParkInfo has collected at least once, filterItems stays null, so the
 * filter event stores no items and the map event does nothing.
 */
package com.zenvinix.mobile.cedarfair.view.search

import account.AccountCoroutineScope
import android.content.Context
import androidx.lifecycle.viewModelScope
import map.MapElement as SearchResultsAnnotation
import app.flow4.BaseViewModel
import park.signature.resume.CartRemoteRepository
import vq.DistanceCalculator as CheckoutRepository
import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer
import com.pelvirel.maplayr.model.coordinate.GeographicCoordinate
import app.remoteconfig.RemoteConfigRepository
import app.adapter.DelegateHolder
import app.operatinghours.OperatingHoursRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import location.LocationListener
import navigation.Navigator
import navigation.StringArg
import cache.CachePolicyType as TimeInterval
import park.venue.ParkInfoProvider
import app.analytics.events.PlatformEventListener
import app.poi2.PoiCategory
import app.poi2.PoiWithWaitTime
import app.navigation.FiltersRoute
import app.navigation.EventDetailsRoute
import app.navigation.PoiDetails
import app.navigation.SearchMap
import search.ClearSearchIntent
import search.OnViewMapClick
import search.OpenFimsDetailIntent
import search.OpenFimsIntent
import search.OpenMerchandiseIntent
import search.SearchEvent
import search.SearchUiState
import search.ShowFilterIntent
import search.SubmitQueryIntent
import search.ToggleEvent
import searchhistory.SearchHistoryRepository
import settings.ApiSettings
import analytics.AnalyticsTracker
import app.coroutine.DistanceUnit
import yq.ConfigKey as FunPixUrl

class SearchViewModel(
    private val navigationDispatcher: Navigator,
    private val parkInfoProvider: ParkInfoProvider,
    private val operatingHoursRepository: OperatingHoursRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val distanceCalculator: CheckoutRepository,
    private val locationListener: LocationListener,
    private val searchHistoryRepository: SearchHistoryRepository,
    private val apiSettings: ApiSettings,
    private val delegateHolder: DelegateHolder,
    private val analytics: PlatformEventListener,
    private val cartRemoteRepository: CartRemoteRepository,
    private val accountScope: AccountCoroutineScope,
    attractionsMap: Flow<List<PoiWithWaitTime>>,
    private val mapLayer: CoordinateAnnotationLayer<SearchResultsAnnotation>,
    private val remoteConfigRepository: RemoteConfigRepository,
) : BaseViewModel<SearchUiState, SearchEvent>(
    SearchUiState(null, mapLayer, false, true, DistanceUnit.Imperial, emptyList(), emptyList(), null, 0, true, "", true)
) {
    /**
     * Rebuilt on every applyPoiResults call from the applied list, with every restroom left out.
     */
    var filteredResults: ArrayList<PoiWithWaitTime>? = null
    /**
     * Written only by observeParkInfo; stays null until its flow first emits.
     */
    var filterItems: List<PoiWithWaitTime>? = null
    var allItems: List<PoiWithWaitTime>? = null
    var pendingItems: List<Any>? = null
    /**
     * Once this is non-null, including after a blank submit, which stores an empty string, every
     * later applyPoiResults call first looks for stored "SEARCH" results.
     */
    var searchText: String? = null
    /**
     * Holds the coroutine of the latest non-blank query so the next submit can cancel it.
     */
    private var searchJob: Job? = null

    init {
        // Collects for the lifetime of viewModelScope, so each new list from the flow is applied
        // again with the current searchText.
        viewModelScope.launch {
            attractionsMap.collect { applyPoiResults(it) }
        }
    }

    override suspend fun onEvent(event: SearchEvent) {
        handleIntent(event)
    }

    /**
     * Suspends for as long as the park data flow keeps emitting, so the caller must run it in its
     * own coroutine.
     */
    suspend fun observeParkInfo(context: Context) {
        val park = remoteConfigRepository.getSelectedPark()

        parkInfoProvider.observeParkData(park.uid, TimeInterval.EXPIRES).collect {
            // The cast is unchecked, so a wrong element type fails only later, where an element is
            // read as PoiWithWaitTime.
            @Suppress("UNCHECKED_CAST")
            filterItems = it as List<PoiWithWaitTime>
        }
    }

    private suspend fun applyPoiResults(result: List<PoiWithWaitTime>) {
        // Restrooms sort after everything else, and sortedWith is stable, so order within each
        // group is kept; for example [Restroom A, Ride B, Restroom C, Shop D] becomes [Ride B,
        // Shop D, Restroom A, Restroom C].
        val sorted = result.map { it }.sortedWith { poi1, poi2 ->
            when {
                poi1.poi.category == PoiCategory.RESTROOM
                        && poi2.poi.category == PoiCategory.RESTROOM -> 0
                poi1.poi.category == PoiCategory.RESTROOM
                        && poi2.poi.category != PoiCategory.RESTROOM -> 1
                poi1.poi.category != PoiCategory.RESTROOM
                        && poi2.poi.category == PoiCategory.RESTROOM -> -1
                else -> 0
            }
        }

        // While a search is active, the stored search results replace the fetched list.
        var searchResults: List<PoiWithWaitTime>? = null
        if (searchText != null) {
            // A null result here sends the call down the plain branch even while a query is
            // active.
            searchResults = apiSettings.getFilteredItems("SEARCH")
        }

        val pois = searchResults ?: sorted
        // Both coordinates come from the first item of the list; an empty list gives (0.0, 0.0).
        val first: Double = (searchResults ?: sorted).firstOrNull()?.poi?.location?.latitude?.toDouble() ?: 0.0
        val last: Double = (searchResults ?: sorted).firstOrNull()?.poi?.location?.longitude?.toDouble() ?: 0.0
        val geographicCoordinate = GeographicCoordinate(first, last)
        val mappedItems = SearchResultsAnnotation(pois, geographicCoordinate)
        filteredResults = mappedItems.pois.filterTo(ArrayList()) { it.poi.category != PoiCategory.RESTROOM }

        if (searchResults != null) {
            // Inserted once, outside the update lambda, which MutableStateFlow.update can rerun.
            mapLayer.insert(mappedItems)
            mutableState.update {
                val listItems = mappedItems.pois
                // This count is the size of the stored results, not of the sorted list passed in.
                val resultCount = searchResults?.size ?: 0
                it.copy(
                    mapLayer = mapLayer,
                    isLoading = false,
                    listItems = listItems,
                    resultCount = resultCount,
                    query = searchText,
                )
            }
        } else {
            // Without stored results, listItems and the map layer keep their previous values and
            // only the count is reset.
            mutableState.update { it.copy(isLoading = false, resultCount = 0) }
        }
    }

    private suspend fun refreshSignIn() {
        // Copies the signed-in flag from the tracker's current sign-in result into the state.
        val signInResult = analyticsTracker.getSignInResult()
        mutableState.update { it.copy(isSignedIn = signInResult.isSignedIn) }
    }

    suspend fun handleIntent(intent: SearchEvent) {
        when (intent) {
            is ShowFilterIntent -> {
                // Each list is copied into apiSettings only when present, before the filters route
                // opens with the "SEARCH" screen type.
                filterItems?.let { apiSettings.setItems(it) }
                pendingItems?.let { apiSettings.setFilterOptions(it) }
                navigationDispatcher.navigateTo(
                    FiltersRoute.INSTANCE,
                    StringArg("screen_type", "SEARCH"),
                )
            }
            is ClearSearchIntent -> navigationDispatcher.navigateBack()

            is SubmitQueryIntent -> {
                val query = intent.query
                searchText = query
                // The query is stored before the blank check, so even a blank query changes how
                // later flow emissions are applied.
                if (!query.isBlank()) {
                    // Each submit launches a separate coroutine and cancels the previous search,
                    // so an earlier search cannot overwrite the newer one's state.
                    searchJob?.cancel()
                    searchJob = viewModelScope.launch {
                        applyPoiResults(searchHistoryRepository.search(query))
                    }
                }
            }

            is OpenFimsIntent -> {
                navigationDispatcher.navigateTo(
                    PoiDetails.INSTANCE,
                    StringArg("fimsId", intent.fims.fimsId),
                )
            }

            is OpenMerchandiseIntent -> {
                // The merchandise URL opens only when the flag is true.
                if (intent.item.isAcceptDiningPlan == true) {
                    val url = accountScope.getUrl(FunPixUrl.MERCHANDISE_URL)
                    navigationDispatcher.openUrlExternally(url)
                }
                // Navigation to the item's destination happens whether or not the URL was opened.
                intent.item.destination?.let { navigationDispatcher.navigate(it) }
            }

            is OpenFimsDetailIntent -> {
                navigationDispatcher.navigateTo(
                    EventDetailsRoute,
                    StringArg("fimsId", intent.fims.fimsId)
                )
            }

            is OnViewMapClick -> {
                // Uses a snapshot of filterItems so that a concurrent write to the field cannot
                // change the list between the null check and its use.
                val items = filterItems
                if (items != null) {
                    val storedItems = apiSettings.getFilteredItems("SEARCH")
                    val category = intent.poiCategoryType
                    if (category != null) {
                        // A non-null stored list wins even when no stored item matches: stored
                        // [Ride, Shop] with category Restroom stores an empty list rather than the
                        // restrooms from filterItems.
                        val storedMatches = storedItems?.filter { it.poi.category == category }
                        val allMatches = items.filter { it.poi.category == category }
                        apiSettings.setItems(storedMatches ?: allMatches)
                    } else {
                        // Without a category, the whole stored list is used, or all of filterItems
                        // when nothing is stored.
                        apiSettings.setItems(storedItems ?: items)
                    }
                    navigationDispatcher.navigate(SearchMap.INSTANCE)
                }
            }
            is ToggleEvent -> {
                // Only the showFilters flag changes here; the lists and the count stay as they
                // are.
                mutableState.update { it.copy(showFilters = intent.enabled) }
            }
        }
    }
}
