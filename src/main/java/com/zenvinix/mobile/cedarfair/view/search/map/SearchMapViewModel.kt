package com.zenvinix.mobile.cedarfair.view.search.map

import android.content.Context
import android.location.Location
import app.coroutine.DistanceUnit
import app.flow4.BaseViewModel
import app.navigation.PoiDetails
import app.navigation.SingleUseFastLane
import app.poi2.PoiWithWaitTime
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import navigation.Navigator
import navigation.StringArg
import searchmap.OnBackClick
import searchmap.OnLocationChanged
import searchmap.OnNavigateToPoiClick
import searchmap.OnPoiDetailsClick
import searchmap.OnPoiSelected
import searchmap.OnRefreshClick
import searchmap.OnRetryClick
import searchmap.OnSuflClick
import searchmap.OnViewMenuClick
import searchmap.SearchMapAction
import searchmap.SearchMapViewState

/**
 * The search results' map (route `searchMap`; its callers are in `searchmap/`:
 * the continuations, the location coroutine, the event and start lambdas). It shows the
 * POIs that the search stored in [apiSettings] (the start lambda places them on [coordinateLayer]); [loadPois]
 * brings their wait times up to date from the park's POIs.
 */
class SearchMapViewModel(
    private val navigator: Navigator,
    /** The search's settings store (`settings.ApiSettings`), which the start lambda reads the stored POIs from. */
    @JvmField val apiSettings: Any,
    @JvmField val coordinateLayer: CoordinateAnnotationLayer<*>,
    private val parkPois: Flow<List<PoiWithWaitTime>>,
    /** The park's single-use fast-lane products (the commerce back end's `sufl` category), which [loadSuflProducts] shows. */
    private val parkSuflProducts: Flow<List<Any>>,
    /** The application, whose location switch the location settings check reads. */
    @JvmField val appContext: Context,
) : BaseViewModel<SearchMapViewState, SearchMapAction>(
    SearchMapViewState(
        null, coordinateLayer, emptyList(), false, DistanceUnit.Imperial, false, null, null, null, false, true,
        null, null, null, false, false, emptyList<Any>(),
    )
) {
    /** The user's position, as the location services hand it to their registered listener. */
    @JvmField val location: (Location) -> Unit = { userLocation ->
        state.update { it.copyWith(userLocation = userLocation) }
    }

    /** The fused location updates that the screen requests while it is shown. */
    @JvmField val locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            result.lastLocation?.let { current -> state.update { it.copyWith(currentLocation = current) } }
        }
    }

    override suspend fun onEvent(event: SearchMapAction) {
        when (event) {
            is OnBackClick -> navigator.navigateBack()
            is OnPoiSelected -> state.update { it.copyWith(selectedPoi = event.poi, isPoiPreviewShown = true) }
            is OnNavigateToPoiClick -> state.update { it.copyWith(navigateToPoiLocation = event.poiLocation) }
            is OnViewMenuClick -> event.menuUrl?.let { navigator.openUrlExternally(it) }
            is OnPoiDetailsClick -> navigator.navigateTo(PoiDetails.INSTANCE, StringArg("fimsId", event.poi.fimsId))
            is OnSuflClick -> navigator.navigateTo(SingleUseFastLane.INSTANCE, StringArg("fimsId", event.poi.fimsId))
            is OnRefreshClick, is OnRetryClick -> loadPois(this)
            is OnLocationChanged -> state.update { it.copyWith(isLocationEnabled = event.enabled) }
        }
    }

    companion object {
        /** The shown POIs with the wait times of the park's current POIs (matched by id); the others stay as they were. */
        @JvmStatic
        suspend fun loadPois(viewModel: SearchMapViewModel) {
            val current = viewModel.parkPois.first().associateBy { it.poi.uid }
            viewModel.state.update { shown ->
                shown.copyWith(poisList = (shown.poisList as List<PoiWithWaitTime>).map { current[it.poi.uid] ?: it })
            }
        }

        /** The park's fast-lane products, which the map offers with the POIs. */
        @JvmStatic
        suspend fun loadSuflProducts(viewModel: SearchMapViewModel) {
            // Collected whole: the product search emits its list inside its try, so first(), which aborts the flow
            // there, made it emit again from its catch (a violation of the flow's exception transparency).
            viewModel.parkSuflProducts.collect { products -> viewModel.state.update { it.copyWith(suflProducts = products) } }
        }
    }
}

@Suppress("UNCHECKED_CAST")
private fun SearchMapViewState.copyWith(
    poisList: List<PoiWithWaitTime> = this.poisList as List<PoiWithWaitTime>,
    isPoiPreviewShown: Boolean = this.isPoiPreviewShown,
    selectedPoi: PoiWithWaitTime? = this.selectedPoi,
    currentLocation: Location? = this.currentLocation,
    userLocation: Location? = this.userLocation,
    navigateToPoiLocation: app.poi2.PoiLocation? = this.navigateToPoiLocation,
    isLocationEnabled: Boolean = this.isLocationEnabled,
    suflProducts: List<*> = this.suflProducts,
) = SearchMapViewState(
    attractionsMap, attractionsCoordinateAnnotationLayer, poisList, isUserLoggedIn, distanceUnit, isPoiPreviewShown,
    selectedPoi, selectedPoi?.renviDex, banner, isVisitStarted, isShoppingCartEmpty, currentLocation, userLocation,
    navigateToPoiLocation, triggerRequestPermissions, isLocationEnabled, suflProducts,
)
