/*
 * Shows a POI's details. The route maps the view model's state onto PoiDetailsScreen's parameters
 * and turns its callbacks into view model actions. It composes nothing until the state holds a
 * POI. PoiDetailsScreen is stateless. It hands the POI, map and layer to AttractionsSheetContent
 * and fills that sheet with PoiDetailsBody, which gets the text, flags and callbacks.
 */
package app.ui.compose2

// The POI details screen; poiDetailsRoute
// feeds it the view model's state for the nav host; its Navigate
// sends the POI's uid (OnNavigateToPoiClick), which opens the Explore map with navigate_to_poi.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer
import com.pelvirel.maplayr.model.map.Map
import com.zenvinix.mobile.cedarfair.view.explore.poidetails.PoiDetailsViewModel
import app.attractions.ui.AttractionsSheetContent
import app.attractions.ui.PoiDetailsBody
import app.map.PoiMapState
import app.poi2.PoiWithWaitTime
import app.ui.event.OnDismiss
import app.ui.event.OnFavouriteClick
import app.ui.event.OnFullscreenVideoClick
import app.ui.event.OnNavigateToPoiClick
import kotlin.time.Duration

@Composable
fun poiDetailsRoute(model: PoiDetailsViewModel = hiltViewModel()) {
    val state by model.uiState.collectAsStateWithLifecycle()
    // While poiWithWaitTime is null the route returns early and draws nothing; once it is set,
    // recomposition shows the screen.
    val poiWithWaitTime = state.poiWithWaitTime ?: return
    // From the route there is no map state, and the screen is never fullscreen or loading. Actions
    // are always shown, the menu shows only when state.menu is not null, and each operating hour
    // is turned into text with toString.
    PoiDetailsScreen(
        poiWithWaitTime = poiWithWaitTime,
        mapState = null,
        attractionsCoordinateAnnotationLayer = state.attractionsLayer,
        isFavourite = state.isFavourite,
        isFullscreen = false,
        isLoading = false,
        operatingHours = state.venueOperatingHours.map { it.toString() },
        subtitle = poiWithWaitTime.poi.subtitle,
        onNavigateClick = { model.actionHandler(OnNavigateToPoiClick(it.poi.uid)) },
        onBackClick = { model.actionHandler(OnDismiss.INSTANCE) },
        onFullscreenVideoClick = { url, seconds -> model.actionHandler(OnFullscreenVideoClick(url, seconds.toFloat())) },
        onFavouriteClick = { model.actionHandler(OnFavouriteClick.INSTANCE) },
        map = state.attractionsMap,
        showMenu = state.menu != null,
        showActions = true,
    )
}

/**
 * onClose and onPoiClick default to no-ops and timestamp defaults to zero; the route passes none
 * of them, so on this path close and POI clicks do nothing.
 */
@Composable
fun PoiDetailsScreen(
    modifier: Modifier = Modifier,
    poiWithWaitTime: PoiWithWaitTime,
    mapState: PoiMapState?,
    attractionsCoordinateAnnotationLayer: CoordinateAnnotationLayer<*>,
    isFavourite: Boolean,
    isFullscreen: Boolean,
    isLoading: Boolean,
    operatingHours: List<String>,
    subtitle: String?,
    timestamp: Duration = Duration.ZERO,
    onNavigateClick: (PoiWithWaitTime) -> Unit,
    onBackClick: () -> Unit,
    onFullscreenVideoClick: (String, Long) -> Unit,
    onFavouriteClick: () -> Unit,
    map: Map?,
    showMenu: Boolean,
    showActions: Boolean,
    onClose: () -> Unit = {},
    onPoiClick: (PoiWithWaitTime) -> Unit = {},
) {
    AttractionsSheetContent(
        modifier = modifier,
        poiWithWaitTime = poiWithWaitTime,
        mapState = mapState,
        map = map,
        attractionsLayer = attractionsCoordinateAnnotationLayer,
        onBackClick = onBackClick,
        media = poiWithWaitTime.poi.media.filterIsInstance<String>(),
        onFullscreenVideoClick = onFullscreenVideoClick,
    ) {
        // The arguments are positional and include three Booleans in a row (isLoading,
        // isFavourite, isFullscreen). Reordering PoiDetailsBody's parameters would silently swap
        // them without a compile error.
        PoiDetailsBody(
            poiWithWaitTime,
            subtitle,
            isLoading,
            isFavourite,
            isFullscreen,
            onFavouriteClick,
            operatingHours,
            showMenu,
            onClose,
            showActions,
            onPoiClick,
            timestamp,
            onNavigateClick,
        )
    }
}
