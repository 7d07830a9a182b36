/*
 * Shows a map view inside Compose through AndroidView, with a loading spinner and a dimming
 * overlay on top, plus helpers that move the map camera. The factory builds the view once from a
 * remembered map, the updater pushes the current map, POIs, selection and location on each update,
 * and the releaser runs when the view leaves composition. The isLoading, isInitialized and
 * isFirstLoad states are created here and shared with those objects. The spinner and overlay read
 * them, so changes to these states recompose this screen.
 */
package app.attractions

import android.graphics.Rect
import android.location.Location
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.pelvirel.maplayr.MapView
import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer
import com.pelvirel.maplayr.model.coordinate.GeographicCoordinate
import com.pelvirel.maplayr.model.map.Map
import com.pelvirel.maplayr.model.map.MapContext
import com.pelvirel.maplayr.model.opengl.locationmarker.LocationMarker
import com.pelvirel.maplayr.model.utils.dp
import app.poi.OrderRepository
import app.poi2.PoiLocation
import app.poi2.PoiWithWaitTime
import app.poidetails.AppTheme
import app.ui.LocalMapEnvironment
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function0
import app.maplayers.AnnotationLayerReleaser

@Composable
fun MapScreen(
    modifier: Modifier = Modifier,
    map: Map? = null,
    location: Location?,
    attractionsCoordinateAnnotationLayer: CoordinateAnnotationLayer,
    list: List<PoiWithWaitTime>?,
    poiWithWaitTime: PoiWithWaitTime?,
    orderRepository: OrderRepository? = null,
    poiLocation: PoiLocation? = null,
    selectedLocation: Location? = null,
    pois: List<Any>,
    clickHandler: ((PoiWithWaitTime) -> Unit)? = null,
    lambda: (Any?, Any?) -> Unit = Function2(17),
    contextHolder: () -> Unit = Function0(2),
    isSelectedDefault: Boolean = false,
    resetFirstLoad: Boolean = false
) {
    // Previews can't render the map, so only a colored placeholder is drawn.
    if (LocalInspectionMode.current) {
        Box(modifier.background(AppTheme.colors.background))
        return
    }

    // Needed only to turn the annotation size limits from dp into pixels.
    val context = LocalContext.current
    // Remembered so the factory and the updater always get the same marker instance across
    // recompositions.
    val marker = remember {
        LocationMarker()
    }
    // Starts true, so the spinner shows from the first frame until something holding this state
    // sets it false.
    val isLoading = remember {
        mutableStateOf(true)
    }
    // Starts false and is handed to the updater; resetFirstLoad sets it back to false again on
    // every composition where the flag is true, not just once.
    val isFirstLoad = remember {
        mutableStateOf(false)
    }
    // Shared by the factory and the pre-draw listener, and read below to decide whether the order
    // overlay appears.
    val isInitialized = remember {
        mutableStateOf(false)
    }

    if (resetFirstLoad) {
        isFirstLoad.value = false
    }
    // A null map or any map that isn't Map.Managed gives a null id, so the remembered map is then
    // kept until a managed id appears.
    val id = (map as? Map.Managed)?.id
    // The map handed to the view is only replaced when the managed map id changes.
    val rememberedMap = remember(id) {
        map
    }

    // This is reassigned on every recomposition, and each converted value is cut down to a whole
    // pixel by toInt.
    attractionsCoordinateAnnotationLayer.maximumAnnotationSizePixels = Rect(
        dp(100.0f,context).toInt(),
        dp(25.0f,context).toInt(),
        dp(100.0f,context).toInt(),
        dp(75.0f,context).toInt()
    )
    // A new listener is built on each recomposition from the current map, not from rememberedMap.
    val preDrawListener = ClusterPreDrawListener(map, attractionsCoordinateAnnotationLayer, isInitialized)
    val mapEnvironment = LocalMapEnvironment.current

    // The factory runs once to create the view, update runs after creation and again on
    // recomposition, and onRelease runs when the view is removed.
    AndroidView(
        factory = MapViewHolderFactory(
            context,
            rememberedMap,
            mapEnvironment,
            marker,
            attractionsCoordinateAnnotationLayer,
            contextHolder,
            lambda,
            isInitialized,
            isLoading
        ),
        modifier = modifier.testTag("image_map"),
        onRelease = AnnotationLayerReleaser(attractionsCoordinateAnnotationLayer, 12),
        update = MapViewUpdater(
            map,
            preDrawListener,
            pois,
            list,
            isSelectedDefault,
            mapEnvironment,
            orderRepository,
            poiWithWaitTime,
            selectedLocation,
            poiLocation,
            location,
            marker,
            isFirstLoad
        )
    )
    // Fills the whole space so that TopCenter places the spinner at the horizontal middle of the
    // screen.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        if (isLoading.value) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(48.dp)
                    .padding(top = 100.dp)
                    .align(Alignment.TopCenter),
                color = AppTheme.colors.primary,
                strokeWidth = 6.dp
            )
        }
    }
    // Reading isInitialized.value here makes the screen recompose when that state changes.
    showOverlay(poiWithWaitTime, orderRepository, isInitialized.value, clickHandler)
}

@Composable
fun showOverlay(
    poiWithWaitTime: PoiWithWaitTime?,
    orderRepository: OrderRepository?,
    isSelected: Boolean,
    clickHandler: ((PoiWithWaitTime) -> Unit)? = null
) {
    // && binds tighter than ||, so the check is poi present OR (repository present AND selected);
    // for example, with no poi, a repository and isSelected false, nothing is drawn.
    if (poiWithWaitTime != null || orderRepository != null && isSelected) {
        Box(
            Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.6f))
        )
        // The handler is called during composition, so it runs again on each recomposition while
        // both values are non-null.
        if (poiWithWaitTime != null && clickHandler != null) {
            clickHandler.invoke(poiWithWaitTime)
        }
    }
}

/**
 * Uses the same fixed camera values as fitToCircle uses when it gets a single coordinate.
 */
fun centerOn(view: MapView, coordinate: com.pelvirel.maplayr.model.coordinate.GeographicCoordinate) {
    view.moveCamera(coordinate, null, 75.0, 70.0, 0.0, true)
}

fun fitToCircle(view: MapView, list: List<GeographicCoordinate>) {
    // When no circle comes back, the camera is left where it is.
    val smallestCircle = view.computeSmallestCircle(list)

    if (smallestCircle != null){
        // The Location only carries the center coordinates into the bounds check below.
        val location = Location("")
        location.setLatitude(smallestCircle.center.latitude)
        location.setLongitude(smallestCircle.center.longitude)
        // If the map context is not there yet, the camera does not move.
        val mapContext = (view.mapContextLiveData.value as MapContext?)
        if (mapContext != null) {
            // A center outside the map bounds leaves the camera unchanged.
            if (mapContext.isLocationInBounds(location)) {
                view.moveCamera(
                    smallestCircle.center, null, if (list.size > 1) {
                        smallestCircle.span
                    } else 75.0, 70.0, 0.0, true
                )
            }
        }
    }
}

/**
 * Only latitude and longitude are copied; altitude, accuracy and other fields are dropped.
 */
fun Location.toGeographicCoordinate() =
    com.pelvirel.maplayr.model.coordinate.GeographicCoordinate(latitude, longitude)
