package app.ui.compose2

// The explore map for the nav host (the bottom bar's Explore, CfBottomBarRoute). exploreRoute (the map's
// main.ExploreScreenComposables exists nowhere) feeds the view model's
// state to ExploreBody: the filter and list buttons, the park's map (the map library's MapView) with the POIs on its
// annotation layer, one annotation for each coordinate, whose selection goes to the view model
// (AnnotationSelectionListener), and the selected POI's card with its directions and details buttons (SubmitStateAction), and the order button of a POI that takes mobile
// orders (PoiActionClick, which opens its ordering page). With the location permission the screen starts the
// view model's location updates (LocationUpdatesCoroutine), removed when the screen leaves; the user's fix is the map's
// location marker. The route's navigate_to_poi (a POI's Navigate on its details, or the card's Directions) selects that POI
// on the map, and the map's path network gives the walking route to it from the user's location.

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.core.content.ContextCompat
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.attractions.AnnotationSelectionListener
import app.explore.Close
import app.explore.DeselectAnnotation
import app.explore.ExploreAction
import app.explore.ExploreUiState
import app.explore.ExploreViewModelCallback
import app.explore.FilterClick
import app.explore.LocationUpdatesCoroutine
import app.explore.PoiActionClick
import app.explore.SelectAnnotation
import app.explore.ShowPoi
import app.explore.SubmitStateAction
import com.pelvirel.maplayr.MapView
import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer
import com.pelvirel.maplayr.model.color.Color4
import com.pelvirel.maplayr.model.coordinate.GeographicCoordinate
import com.pelvirel.maplayr.model.map.Map
import com.pelvirel.maplayr.model.map.MapContext
import com.pelvirel.maplayr.model.opengl.shapes.Shape
import com.pelvirel.maplayr.model.opengl.locationmarker.LocationMarker
import com.zenvinix.mobile.cedarfair.router.MainActivity
import com.zenvinix.mobile.cedarfair.view.explore.root.ExploreViewModel
import fusedlocation.FusedLocationClient
import map.MapElement

@Composable
fun exploreRoute(model: ExploreViewModel = hiltViewModel()) {
    val state by model.uiState.collectAsStateWithLifecycle()
    val onAction = remember(model) { ExploreViewModelCallback(model, 1) }
    val context = LocalContext.current
    DisposableEffect(model) {
        val services = FusedLocationClient(context)
        if (hasLocationPermission(context)) LocationUpdatesCoroutine(model, services, null).invoke(null, null)
        onDispose { services.removeLocationUpdates(model.stateUpdater) }
    }
    // The park's map bundle, as TokenObserver kind 1 (SwitchingFlowCollector case 6) makes it from the map id that
    // GetDalvoBexUseCase picks (all three out); with no map config of the park, that id is the park's own map id.
    val map by produceState<Map?>(null) { value = Map.managed(context, (context as MainActivity).parkConfigRepository.getSelectedPark().getMapId()) }
    ExploreBody(state, map) { onAction(it) }
}

/** Whether the app holds a location permission, fine or coarse (the explore and search maps start their location jobs only then). */
fun hasLocationPermission(context: Context): Boolean =
    listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

@Composable
@Suppress("UNCHECKED_CAST")
fun ExploreBody(state: ExploreUiState, map: Map?, onAction: (ExploreAction) -> Unit) {
    val layer = state.annotationLayer as CoordinateAnnotationLayer<MapElement>
    LaunchedEffect(layer, state.pois) {
        layer.replace(state.pois.filter { it.poi.location != null }
            .groupBy { it.poi.location.latitude to it.poi.location.longitude }
            .map { (at, pois) -> MapElement(pois, GeographicCoordinate(at.first.toDouble(), at.second.toDouble())) }.toSet())
    }
    // navigate_to_poi (a POI's Navigate on its details) shows that POI on the map, once the park's POIs hold it.
    val navigateTo = state.pois.firstOrNull { it.poi.uid == state.navigateToPoi }?.poi
    LaunchedEffect(navigateTo?.uid) { navigateTo?.let { onAction(ShowPoi(it)) } }
    val marker = remember { LocationMarker() }
    LaunchedEffect(state.userLocation) {
        marker.geographicCoordinate = state.userLocation?.let { GeographicCoordinate(it.latitude, it.longitude) }
        marker.geographicAccuracy = state.userLocation?.accuracy?.toDouble()
    }
    val zoomedIn = remember { mutableStateOf(false) }
    // The walking route to navigate_to_poi: the loaded map's path network, from the user's location to the POI.
    val mapContext = remember { mutableStateOf<MapContext?>(null) }
    val shownMaps = remember { mutableListOf<Map>() }
    val route = remember(mapContext.value, state.userLocation, navigateTo) {
        state.userLocation?.let { from -> navigateTo?.location?.let { to ->
            mapContext.value?.pathNetwork?.calculateDirections(GeographicCoordinate(from.latitude, from.longitude),
                listOf(GeographicCoordinate(to.latitude.toDouble(), to.longitude.toDouble())))
        } }
    }
    DisposableEffect(layer) { onDispose { layer.listener = null } }
    Column {
        Row {
            Text("Filters (${state.selectedFiltersCount})", Modifier.clickable { onAction(FilterClick) })
            Text("List View", Modifier.testTag("explore_list_view_button").clickable { onAction(Close) })
        }
        AndroidView(
            factory = { context ->
                MapView(context, null).apply {
                    (layer.parent as? ViewGroup)?.removeView(layer)
                    addMapLayer(layer)
                    addLocationMarker(marker)
                    layer.listener = AnnotationSelectionListener(this, { onAction(DeselectAnnotation.Instance) },
                        { element: Any?, zoomed: Any? -> onAction(SelectAnnotation(element as MapElement, zoomed as Boolean)) }, zoomedIn,
                    ) as CoordinateAnnotationLayer.Listener<MapElement>
                }
            },
            modifier = Modifier.testTag("explore_map").fillMaxWidth().weight(1f),
            update = { view ->
                // The view takes the map again once its bundle is loaded, as the map library's own callers hand it a loaded map.
                if (map != null && map !in shownMaps) {
                    shownMaps += map
                    map.mapContextLiveData.observe(view) { view.setMap(map); mapContext.value = it }
                }
                view.shapes = listOfNotNull(route?.let { Shape(it.path, Color4(0.1f, 0.4f, 0.9f), 6f) })
            },
        )
        val selected = state.selectedPoi
        if (selected != null) {
            Text(selected.poi.name)
            Row {
                Text("Directions", Modifier.clickable { SubmitStateAction(onAction, state, 0).invoke() })
                Text("Details", Modifier.clickable { SubmitStateAction(onAction, state, 2).invoke() })
                if (selected.poi.isMobileOrderEligible) Text("Order", Modifier.clickable { onAction(PoiActionClick(selected.poi)) })
            }
        }
    }
}
