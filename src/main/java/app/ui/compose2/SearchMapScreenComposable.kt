package app.ui.compose2

// The search results' map for the nav host (SearchMap, which the search's View map opens). searchMapRoute runs the view model's start lambda (ViewModelActionLambda 0: the POIs that the search
// handed on, placed on the map's layer) and feeds its state to SearchMapBody: back, the park's map (the map library's
// MapView with the layer) and the POIs, a tap opening one's details; the actions go through ViewModelEventLambda. With a
// location permission it starts the view model's location job (LocationUpdatesCoroutine, which also starts the location
// switch's check), whose updates it removes when it leaves.

import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.poi2.PoiWithWaitTime
import com.pelvirel.maplayr.MapView
import com.zenvinix.mobile.cedarfair.view.search.map.SearchMapViewModel
import fusedlocation.FusedLocationClient
import searchmap.LocationUpdatesCoroutine
import searchmap.OnBackClick
import searchmap.OnPoiDetailsClick
import searchmap.SearchMapAction
import searchmap.SearchMapViewState
import searchmap.ViewModelActionLambda
import searchmap.ViewModelEventLambda

@Composable
fun searchMapRoute(model: SearchMapViewModel = hiltViewModel()) {
    val state by model.uiState.collectAsStateWithLifecycle()
    val onAction = remember(model) { ViewModelEventLambda(model, 1) }
    LaunchedEffect(model) { ViewModelActionLambda(model, 0).invoke() }
    val context = LocalContext.current
    DisposableEffect(model) {
        val services = FusedLocationClient(context)
        if (hasLocationPermission(context)) LocationUpdatesCoroutine(model, services, null).invoke(null, null)
        onDispose { services.removeLocationUpdates(model.locationCallback) }
    }
    SearchMapBody(state) { onAction(it) }
}

@Composable
@Suppress("UNCHECKED_CAST")
fun SearchMapBody(state: SearchMapViewState, onAction: (SearchMapAction) -> Unit) {
    val layer = state.attractionsCoordinateAnnotationLayer
    Column {
        Text("Back", Modifier.clickable { onAction(OnBackClick.INSTANCE) })
        AndroidView(
            factory = { context ->
                MapView(context, null).apply {
                    (layer.parent as? ViewGroup)?.removeView(layer)
                    addMapLayer(layer)
                }
            },
            modifier = Modifier.testTag("search_map").fillMaxWidth().weight(1f),
        )
        (state.poisList as List<PoiWithWaitTime>).forEach { item ->
            Text(item.poi.name.orEmpty(), Modifier.clickable { onAction(OnPoiDetailsClick(item.poi)) })
        }
    }
}
