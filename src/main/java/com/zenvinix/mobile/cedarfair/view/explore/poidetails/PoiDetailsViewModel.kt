/*
 * Builds the state for a point-of-interest details screen and turns its UI events into navigation,
 * analytics and favourite changes. The first init block finds this POI in the attractions map and
 * watches sign-in and favourite status, writing everything into the base class's mutable state.
 * The second init block derives the published uiState by combining that state with fetched
 * operating hours, whether a location is known, and a walking-time estimate that is recomputed
 * whenever currentPoi changes. onEvent reads uiState.value, so handlers see the last combined
 * snapshot, which holds a POI only once the attractions flow has delivered it.
 */
package com.zenvinix.mobile.cedarfair.view.explore.poidetails

import app.auth.CheckSignInStatus as AuthRepository
import analytics.AnalyticsTracker
import app.analytics.events.NavigateToPoi
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.flow4.BaseViewModel
import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer
import app.remoteconfig.RemoteConfigRepository
import data.FoodOrderingRepositoryImpl
import app.navigation.CfBottomBarRoute
import app.navigation.PoiDetailsFullscreenVideo
import app.navigation.SingleUseFastLane
import vq.DistanceCalculator
import flows.catchErrors
import foodordering.FoodOrderingRepository
import kotlin.Lazy as ValueHolder
import app.venue.OperatingHoursLoader as OperatingHoursRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import links.LinkHandler
import location.LocationListener
import logging.Logger as ErrorLogger
import measure.toDistance
import media.MediaCarouselRepository
import navigation.NavigationDispatcher
import navigation.StringArg
import provider.OrderRepository
import park.venue.ParkInfoProvider
import app.poi2.Poi
import app.poi2.PoiWithWaitTime
import ns.PoiRepository
import com.cedarfair.dorneypark.R
import venue.FavouritesRepository
import app.experiment.BoolHashUtils
import app.snackbar.ErrorMessage
import com.zenvinix.mobile.domain.model.exceptions.CedarFairException
import app.snackbar.SnackbarController as SnackbarDelegate
import app.auth.CognitoAuthDataSource as TokenObserver
import app.ui.event.OnDismiss
import app.ui.event.OnFavouriteClick
import app.ui.event.OnFullscreenVideoClick
import app.ui.event.OnLocationChange
import app.ui.event.OnMobileFoodOrdering
import app.ui.event.OnMobileMenu
import app.ui.event.OnNavigateToPoiClick
import app.ui.event.OnPurchaseClick
import app.ui.event.PoiDetailsState
import app.ui.event.UiEvent as PoiDetailsEvent
import app.ui.event.copy
import map.MapElement
import units.DistanceUnit
import usecase.CachePoiVideoUseCase
import app.venue3.CapacityRepositoryImpl as CapacityRepository
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration

/**
 * The initial state leaves the POI, hours and flags empty, null or false, and annotationLayer is
 * the only injected value placed in it; uiState attaches it again on every emission.
 */
@OptIn(ExperimentalTime::class, ExperimentalCoroutinesApi::class)
class PoiDetailsViewModel(
    private val navigationDispatcher: NavigationDispatcher,
    private val cachePoiVideo: CachePoiVideoUseCase,
    private val poiRepository: PoiRepository,
    private val mediaCarouselRepository: ValueHolder<MediaCarouselRepository>,
    private val operatingHoursRepository: OperatingHoursRepository,
    private val authRepository: AuthRepository,
    savedStateHandle: SavedStateHandle,
    locationListener: LocationListener,
    private val distanceCalculator: DistanceCalculator,
    private val valueHolder: ValueHolder<*>,
    private val parkInfoProvider: ParkInfoProvider,
    private val favoriteRepository: FavouritesRepository,
    private val snackbarDelegate: SnackbarDelegate,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val capacityRepository: CapacityRepository,
    private val orderRepository: OrderRepository,
    private val tokenObserver: TokenObserver,
    attractionsMap: Flow<Map<String, PoiWithWaitTime>>,
    private val annotationLayer: CoordinateAnnotationLayer<MapElement>,
    foodOrderingRepositoryImpl: FoodOrderingRepositoryImpl,
    private val analytics: AnalyticsTracker,
    private val linkHandler: LinkHandler,
) : BaseViewModel<PoiDetailsState, PoiDetailsEvent>(
    PoiDetailsState(
        null,
        annotationLayer,
        null,
        null,
        null,
        false,
        false,
        null,
        null,
        0L,
        emptyList<Any>(),
        emptyList<Any>(),
        null,
        null,
        false,
        false,
        emptyList<Any>(),
        false,
        false,
    )
) {

    private val foodOrderingRepository: FoodOrderingRepository = foodOrderingRepositoryImpl

    // Read before the first init: its coroutines start at once and read them.
    private val uuid: String? = savedStateHandle.get<String>("uuid")
    // fimsId also keys the favourite lookup and toggle; when it is null, loadFavourite returns
    // without acting.
    private val fimsId: String? = savedStateHandle.get<String>("fimsId")
    // currentPoi is kept apart from state so the travel-time flow restarts only when the POI value
    // changes, because a StateFlow skips equal values.
    private val currentPoi: MutableStateFlow<Poi?> = MutableStateFlow(null)

    // Property initialisers above run first, then this block, then the uiState block. Both
    // coroutines launched here write only to state, which already exists, so they do not depend on
    // uiState being assigned.
    init {
        loadAttractions(attractionsMap)

        observeVisitStatus()
    }

    override val uiState: StateFlow<PoiDetailsState>

    init {
        // WhileSubscribed(500) stops observing location half a second after the last subscriber
        // leaves, and false is reported until a location value maps through.
        val hasLocation = locationListener.location
            .map { it != null }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(500), false)

        // Eagerly keeps the estimate running for the ViewModel's whole lifetime. The value is null
        // until the first estimate finishes, and the combine turns null into Duration.ZERO.
        val travelTime = currentPoi
            .mapLatest { poi -> estimateTravelTime(poi) }
            .stateIn<Duration?>(viewModelScope, SharingStarted.Eagerly, null)

        // combine emits only after all four sources have produced a value, and the hours flow
        // fetches once each time it is collected. A null fetch result becomes an empty list.
        // WhileSubscribed(5000) keeps the upstream alive through a resubscription within five
        // seconds, and state.value is the value seen before any emission.
        uiState = combine(
            state,
            flow { emit(listOfNotNull(operatingHoursRepository.fetchOperatingHours())) },
            hasLocation,
            travelTime,
        ) { currentState, operatingHours, locationAvailable, time ->
            currentState.copy(
                operatingHours = operatingHours,
                hasLocation = locationAvailable,
                travelTime = time ?: Duration.ZERO,
            )
        }
            .map { it.copy(annotationLayer = annotationLayer) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), state.value)
    }

    // Records sign-in status first. For a signed-in user it then collects the favourite flag for
    // as long as that flow runs, so the call does not return while it is being observed.
    private suspend fun fetchPoiAndMedia() {
        val signIn = authRepository()

        state.update {
            it.copy(isUserLoggedIn = signIn.isSignedIn)
        }

        if (signIn.isSignedIn) {
            favoriteRepository.observeIsFavorite(fimsId ?: "").catchErrors().collect { isFavorite ->
                state.update {
                    it.copy(
                        isFavorite = isFavorite,
                    )
                }
            }
        }
    }

    // Treats the calculator's result as metres, converts it to miles and divides by the walking
    // speed. For example, 1609 m is about 1 mile, which gives (1 / 2.5) × 60 = 24 minutes. A null
    // distance gives a zero duration.
    private suspend fun estimateTravelTime(poi: Poi?): Duration {
        return distanceCalculator.calculate(poi)?.let { distance ->
            val miles = distance
                .toDistance(DistanceUnit.METERS)
                .convertTo(DistanceUnit.MILES)

            // Walking time at 2.5 miles per hour
            val minutes = (miles / 2.5) * 60
            minutes.toDuration(DurationUnit.MINUTES)
        } ?: 0L.toDuration(DurationUnit.MILLISECONDS)
    }


    override suspend fun onEvent(event: PoiDetailsEvent) {
        when (event) {
            is OnDismiss -> {
                // mediaCarouselRepository is a Lazy, so the repository is created here at the
                // first dismiss if nothing earlier needed it.
                mediaCarouselRepository.value.clearCachedVideo()
                navigationDispatcher.navigateBack()
            }

            is OnFullscreenVideoClick -> {
                cachePoiVideo(
                    event.videoUrl,
                    event.seconds
                )
                navigationDispatcher.navigateToAction(PoiDetailsFullscreenVideo.INSTANCE)
            }

            is OnNavigateToPoiClick -> {
                // Analytics uses the last combined snapshot. Before a POI has loaded, the event is
                // tracked with an empty name and category, and navigation still proceeds.
                val poiWithWaitTime = uiState.value.poiWithWaitTime
                analytics.track(
                    NavigateToPoi(
                        poiWithWaitTime?.poi?.name ?: "",
                        poiWithWaitTime?.poi?.category?.name ?: ""
                    )
                )
                // The target id comes from the event under the navigate_to_poi key, not from the
                // loaded POI.
                navigationDispatcher.navigateToActionWithArguments(
                    CfBottomBarRoute,
                    StringArg(
                        "navigate_to_poi",
                        event.poiUid
                    )
                )
            }

            is OnPurchaseClick -> {
                // Purchase needs a loaded POI for its fimsId. Before the attractions flow supplies
                // one, the click only logs and nothing is navigated.
                val poi = uiState.value.poiWithWaitTime?.poi
                if (poi != null) {
                    navigationDispatcher.navigateToActionWithArguments(
                        SingleUseFastLane.INSTANCE,
                        StringArg("fimsId", poi.fimsId)
                    )
                } else {
                    ErrorLogger.log("Purchasing failed, poi is null!")
                }
            }

            is OnLocationChange -> {
                // This only records the flag; the hasLocation part of uiState comes from the
                // location listener, not from this field.
                state.update {
                    it.copy(isLocationEnabled = event.enabled)
                }
            }

            is OnFavouriteClick -> loadFavourite()
            is OnMobileFoodOrdering -> loadMobileOrdering()
            is OnMobileMenu -> loadMobileMenu(event)
        }
    }

    // The POI is selected again on every map emission, so fresh wait times reach the state. If the
    // key is missing, the POI becomes null and the travel time is estimated again for null.
    private fun loadAttractions(attractionsMap: Flow<Map<String, PoiWithWaitTime>>) = viewModelScope.launch {
        attractionsMap.collect { attractions ->
            // The routes to the details name the POI by its fimsId (the uuid argument is set by none of them).
            val poiWithWaitTime = (uuid ?: fimsId)?.let { attractions[it] }
            state.update {
                it.copy(poiWithWaitTime = poiWithWaitTime)
            }
            // currentPoi is set after state is updated, and the travel-time flow follows it.
            currentPoi.value = poiWithWaitTime?.poi
        }
    }


    // fetchPoiAndMedia runs in its own coroutine because it may keep collecting the favourite flow
    // indefinitely.
    private fun observeVisitStatus() = viewModelScope.launch {
        fetchPoiAndMedia()
    }

    // The heart adds the POI to the signed-in user's favourites, or takes it off; the state follows the table.
    private fun loadFavourite() = viewModelScope.launch {
        val id = fimsId ?: return@launch
        try {
            // The toggle direction is chosen from the current state's flag. The displayed value
            // changes only when the observed favourite flow emits, not from this call.
            if (state.value.isFavourite) favoriteRepository.removeFavourite(id) else favoriteRepository.addFavourite(id)
        } catch (e: CedarFairException) {
            BoolHashUtils.showMessage(R.string.general_error_message, arrayOf(), snackbarDelegate, ErrorMessage("error_favorite"))
        }
    }

    private fun loadMobileOrdering() = viewModelScope.launch {
    }

    private fun loadMobileMenu(event: OnMobileMenu) = viewModelScope.launch {
    }

}
