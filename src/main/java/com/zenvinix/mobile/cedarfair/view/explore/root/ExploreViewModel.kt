/*
 * Drives the explore map screen by keeping an ExploreUiState in _state and updating it from the
 * attractions flow, location fixes and the actions handled in onEvent. uiState is what observers
 * read: it is _state with the signature event for the current sort type laid over it. Camera moves
 * follow one pattern: cameraUpdate is set, then cleared 500 ms later. Most leave-screen actions go
 * through navigateTo, which marks the state inactive before calling the navigator. Back, Close,
 * FilterClick and Refresh first call consumePendingDialog, so when a dialog is pending, a tap only
 * dismisses it.
 */
package com.zenvinix.mobile.cedarfair.view.explore.root

import af.FlagMapper
import app.navigation.ExploreListRoute
import app.navigation.CfBottomBarRoute
import app.navigation.FiltersRoute
import app.navigation.PoiDetails
import app.navigation.MfoScreen
import navigation.NavEntry
import settings.ApiSettings
import android.location.Location
import android.webkit.URLUtil
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer
import com.pelvirel.maplayr.model.coordinate.GeographicCoordinate
import app.datastore.LocalDataStore
import app.coroutine.DistanceUnit
import analytics.AnalyticsTracker
import links.LinkHandler
import app.explore.AnnotationClick
import app.explore.Back
import app.explore.Close
import app.explore.DeselectAnnotation
import app.explore.ExploreAction
import app.explore.ExitClick
import app.explore.ExploreUiState
import app.explore.FilterClick
import app.explore.OnViewMenuClick
import app.explore.PoiActionClick
import app.explore.OnPoiDetailsClick
import app.explore.OnPoiDirectionsClick
import app.explore.Refresh
import app.explore.SelectAnnotation
import app.explore.ShowPoi
import app.explore.SignatureEventHidden
import app.explore.SignatureEventSeen
import app.explore.SignatureEventsClick
import app.explore.SnackbarDismissed
import app.explore.ToggleChanged
import account.AccountCoroutineScope
import app.venue.OperatingHoursLoader
import map.MapElement
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger as DebugLog
import park.venue.ParkInfoProvider
import app.cache.SignatureEventCache as Cache
import app.poi2.PoiCategory
import app.poi2.VelvoVo
import app.poi2.PoiWithWaitTime
import app.poi2.SelectedPoiFilters
import app.analytics.events.PlatformEventListener
import ns.PoiRepository
import app.venue3.OfferRepository
import app.analytics.events.AnalyticsDispatcher as Analytics
import session.SessionStore
import app.flow4.BaseViewModel
import vq.DistanceCalculator
import cache.SortType
import location.LocationListener
import navigation.Argument
import navigation.Navigator
import navigation.StringArg

/**
 * The initial state is built positionally. Its only value not fixed here is the navigate_to_poi
 * string from the saved state handle, so a POI passed in the navigation arguments is present from
 * the first state onward.
 */
class ExploreViewModel(
    private val navigationDispatcher: Navigator,
    private val analyticsTracker: AnalyticsTracker,
    private val parkInfoProvider: ParkInfoProvider,
    private val poiRepository: PoiRepository,
    preferences: ApiSettings,
    savedStateHandle: SavedStateHandle,
    private val locationListener: LocationListener,
    private val analytics: Analytics,
    private val linkHandler: LinkHandler,
    private val flagMapper: FlagMapper,
    attractionsMap: Flow<List<PoiWithWaitTime>>,
    private val accountScope: AccountCoroutineScope,
    private val distanceCalculator: DistanceCalculator,
    private val annotationLayer: CoordinateAnnotationLayer<MapElement>,
    private val offerRepository: OfferRepository,
    sessionStore: SessionStore,
    private val operatingHoursLoader: OperatingHoursLoader,
    private val signatureEventDataSource: Cache,
    private val filterRepository: PoiRepository,
    private val poiListener: PlatformEventListener,
) : BaseViewModel<ExploreUiState, ExploreAction>(
    ExploreUiState(
        null, false, false, true, 0, null, annotationLayer, false, true, emptyList(), null, false,
        DistanceUnit.Imperial, false, null, null, null, null, emptyList(), true, null, null, false,
        savedStateHandle.get<String>("navigate_to_poi"), false, emptyList(), null, false,
    )
) {

    private val localDataStore: LocalDataStore = preferences
    private val sessionState: SessionStore = sessionStore

    /**
     * loadPois and loadSettings run one after the other before attractionsMap is collected, so
     * pois in the state only start following the attractions flow once both have returned. If
     * either call throws, this coroutine ends before the collection starts.
     */
    init {
        viewModelScope.launch {
            loadPois()
            loadSettings()
            attractionsMap.collect { attractions ->
                _state.update { it.copy(pois = attractions) }
            }
        }
    }

    /**
     * replay = 1 lets the uiState pipeline, which subscribes later, still receive the sort type
     * emitted in the second init block.
     */
    private val sortTypes = MutableSharedFlow<SortType>(replay = 1)

    /**
     * Each emitted state is overlaid with the latest signature event for the current sort type, so
     * signatureEvent in _state is replaced whenever both flows have emitted; an event hidden in
     * _state stays hidden.
     */
    override val uiState: StateFlow<ExploreUiState> = combine(
        _state,
        sortTypes.flatMapLatest { sortType -> signatureEventDataSource.observe(sortType) },
        ::Pair,
    ).flatMapLatest { (state, signatureEvent) ->
        val hidden = state.signatureEvent
        // Wrapping a single copy in flowOf makes this step a per-pair mapping. For example, if
        // _state holds event 7 marked hidden and the cache emits event 7, the result is the
        // cache's event with isHidden true. If the cache emits event 8 instead, that event shows
        // unhidden.
        flowOf(
            state.copy(
                signatureEvent = if (hidden?.isHidden == true && hidden.id == signatureEvent?.id) {
                    signatureEvent?.copy(isHidden = true)
                } else {
                    signatureEvent
                }
            )
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), _state.value)

    /**
     * Hands each fix to the distance calculator. stateUpdater calls this before storing the fix in
     * the state.
     */
    val onLocationUpdate: (Location) -> Unit = { location ->
        distanceCalculator.setUserLocation(location)
    }

    /** The explore map's location updates (`LocationUpdatesCoroutine` requests them): each fix is the user's place on the map. */
    @JvmField val stateUpdater: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            // A result without a last location is ignored, so userLocation keeps its previous
            // value.
            val location = result.lastLocation ?: return
            onLocationUpdate(location)
            _state.update { it.copy(userLocation = location) }
        }
    }

    /**
     * EXPIRES is the only sort type this class emits, so the signature event shown is always the
     * one the cache returns for EXPIRES.
     */
    init {
        viewModelScope.launch {
            sortTypes.emit(SortType.EXPIRES)
        }
    }

    /**
     * A null result leaves isContentEmpty unchanged. Content with no items sets it to true.
     */
    private suspend fun loadPois() {
        val content = poiRepository.getContent()
        if (content != null) {
            _state.update { it.copy(isContentEmpty = content.items.isEmpty()) }
        }
    }

    /**
     * Copies the tracker's enabled flag into isTrackingEnabled once, while the view model is being
     * set up.
     */
    private suspend fun loadSettings() {
        val settings = analyticsTracker.fetchSettings()
        _state.update { it.copy(isTrackingEnabled = settings.isEnabled) }
    }

    /**
     * Each action either updates _state, navigates or delegates to a collaborator. The branches
     * that call delay suspend for 500 ms before clearing cameraUpdate.
     */
    override suspend fun onEvent(event: ExploreAction) {
        when (event) {
            Back -> {
                // Back does not navigate itself. It clears any camera request and sets
                // isNavigatingAway for the screen to act on.
                if (!consumePendingDialog()) {
                    _state.update { it.copy(cameraUpdate = null) }
                    _state.update { it.copy(isNavigatingAway = true) }
                }
            }

            Close -> {
                if (!consumePendingDialog()) {
                    // The list screen is opened with screen_type EXPLORE. The camera request is
                    // cleared after navigation has been requested.
                    navigateTo(ExploreListRoute.INSTANCE, StringArg("screen_type", "EXPLORE"))
                    _state.update { it.copy(cameraUpdate = null) }
                }
            }

            FilterClick -> {
                if (!consumePendingDialog()) {
                    _state.update { it.copy(cameraUpdate = null) }
                    navigateTo(FiltersRoute.INSTANCE)
                }
            }

            is ShowPoi -> {
                // The POI is wrapped with every wait-time field null. The flag comes from the
                // screen's flag setting combined with the POI's mobile-order eligibility.
                _state.update {
                    it.copy(
                        selectedPoi = PoiWithWaitTime(event.poi, null, null, null, null),
                        selectedPoiFlag = flagMapper.map(it.isFlagEnabled, event.poi.isMobileOrderEligible),
                        cameraUpdate = null,
                    )
                }
            }

            // The card's Directions: the walking route to the POI, as navigate_to_poi (a POI's Navigate) asks for it.
            is OnPoiDirectionsClick -> _state.update { it.copy(navigateToPoi = event.poi.uid) }

            is OnPoiDetailsClick -> {
                _state.update { it.copy(cameraUpdate = null) }
                navigateTo(PoiDetails.INSTANCE, StringArg("fimsId", event.poi.fimsId))
            }

            is AnnotationClick -> {
                // The layer's selection is cleared before its contents are replaced with a single
                // element holding only the tapped POI.
                annotationLayer.selectedElements = emptySet()
                // Look the tapped poi up in the loaded list, otherwise use the selected poi if it is the tapped one
                val poi = uiState.value.pois.firstOrNull { it.poi.uid == event.poi.uid }
                    ?: uiState.value.selectedPoi?.takeIf { it.poi.uid == event.poi.uid }
                // If the POI is in neither the list nor the selection, the layer keeps its
                // previous elements, but the state below is still updated.
                if (poi != null) {
                    val location = poi.poi.location
                    annotationLayer.replace(
                        setOf(
                            MapElement(
                                listOf(poi),
                                GeographicCoordinate(location.latitude.toDouble(), location.longitude.toDouble()),
                            )
                        )
                    )
                }
                // The tapped POI's location becomes the focus, any open card or cluster is closed,
                // and the current camera position is requested again.
                _state.update {
                    it.copy(
                        isPendingDialog = false,
                        selectedPoi = null,
                        selectedCluster = null,
                        pois = it.pois,
                        focusedLocation = event.poi.location,
                        cameraUpdate = it.cameraPosition,
                    )
                }
                delay(500)
                _state.update { it.copy(cameraUpdate = null) }
            }

            is PoiActionClick -> {
                // This bypasses navigateTo, so isActive stays unchanged and no pending dialog is
                // dismissed first.
                navigationDispatcher.navigateToActionWithArguments(MfoScreen.INSTANCE, StringArg("fimsId", event.poi.fimsId))
            }

            Refresh -> {
                if (!consumePendingDialog()) {
                    // The current camera position is requested again and then cleared after 500
                    // ms, the same pattern used for AnnotationClick.
                    _state.update { it.copy(cameraUpdate = it.cameraPosition) }
                    delay(500)
                    _state.update { it.copy(cameraUpdate = null) }
                }
            }

            ExitClick -> {
                _state.update { it.copy(isNavigatingAway = true) }
                // Sets isNavigatingAway and then navigates to the bottom bar route directly,
                // without going through navigateTo.
                navigationDispatcher.navigate(CfBottomBarRoute)
            }

            is ToggleChanged -> {
                _state.update { it.copy(isToggled = event.isChecked) }
            }

            is OnViewMenuClick -> {
                val menuUrl = event.menuUrl
                // A null URL, or one URLUtil rejects, is only logged, and no link is opened.
                if (menuUrl != null && URLUtil.isValidUrl(menuUrl)) {
                    linkHandler.open(menuUrl)
                } else {
                    DebugLog.warn("Cannot open menu with url - $menuUrl")
                }
            }

            SnackbarDismissed -> {
                _state.update {
                    it.copy(
                        isPendingDialog = false,
                        selectedPoi = null,
                        selectedCluster = null,
                        focusedLocation = null,
                        cameraUpdate = it.cameraPosition,
                    )
                }
                // The park refresh runs in its own coroutine, so the 500 ms wait below does not
                // wait for it.
                viewModelScope.launch {
                    parkInfoProvider.refresh(false)
                }
                delay(500)
                _state.update { it.copy(cameraUpdate = null) }
            }

            is DeselectAnnotation -> {
                _state.update {
                    it.copy(
                        isPendingDialog = false,
                        selectedPoi = null,
                        selectedCluster = null,
                    )
                }
            }

            is SelectAnnotation -> {
                _state.update { it.copy(isMaxZoomed = event.isMaxZoomed) }
                val element = event.element
                // One POI opens its card. Several POIs open a cluster dialog only at maximum zoom.
                // Anything else, including an empty element or a cluster of 3 when isMaxZoomed is
                // false, goes to the listener.
                if (element.pois.size == 1) {
                    _state.update {
                        it.copy(
                            isPendingDialog = true,
                            selectedPoi = element.pois.first(),
                            selectedCluster = null,
                        )
                    }
                } else if (element.pois.size > 1 && event.isMaxZoomed) {
                    _state.update {
                        it.copy(
                            isPendingDialog = true,
                            selectedPoi = null,
                            selectedCluster = event.element,
                        )
                    }
                } else {
                    viewModelScope.launch {
                        poiListener.onClusterSelected(event.element)
                    }
                }
            }

            SignatureEventSeen -> {
                // This reads uiState, not _state, so the id marked as seen is that of the event
                // from the cache overlay.
                val signatureEvent = uiState.value.signatureEvent
                if (signatureEvent != null) {
                    signatureEventDataSource.markAsSeen(signatureEvent.id)
                }
            }

            SignatureEventHidden -> {
                // The hidden copy is written into _state. The uiState overlay keeps it hidden only
                // while the cache still emits an event with the same id.
                _state.update {
                    it.copy(signatureEvent = uiState.value.signatureEvent?.copy(isHidden = true))
                }
            }

            SignatureEventsClick -> {
                logSignatureEvents(uiState.value.pois)
            }
        }
    }

    /**
     * Returns true when a pending dialog was dismissed, in which case the caller skips its own
     * action. selectedCluster is not cleared here.
     */
    fun consumePendingDialog(): Boolean {
        if (uiState.value.isPendingDialog) {
            _state.update { it.copy(isPendingDialog = false, selectedPoi = null) }
            return true
        }
        return false
    }

    fun logSignatureEvents(signatureEvents: List<PoiWithWaitTime>) {
        // The filter holds a single signature-event category and is stored in the repository under
        // the EXPLORE key before the listener is told.
        val filters = SelectedPoiFilters(
            listOf(VelvoVo(null, PoiCategory.SIGNATURE_EVENT.value, null)), 4
        )
        filterRepository.setFilters(filters, "EXPLORE")

        // The listener call runs in its own coroutine, so this function returns without waiting
        // for it.
        viewModelScope.launch {
            poiListener.onSignatureEventsOpened(signatureEvents, filters)
        }
    }

    fun navigateTo(route: NavEntry, vararg args: Argument) {
        // isActive is set to false before the navigator is called, so the state already shows the
        // screen as inactive when the navigation is requested.
        _state.update { it.copy(isActive = false) }
        navigationDispatcher.navigateToActionWithArguments(route, *args)
    }
}
