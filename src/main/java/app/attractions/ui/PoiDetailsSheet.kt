package app.attractions.ui

// The POI details sheet and its body (the POI details screen calls them): the sheet holds
// the back action and the POI's media (the gallery) above the body; the body shows the POI's name, subtitle, wait time
// and hours and its actions.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.map.PoiMapState
import app.ui3.MediaGallery
import app.poi2.PoiWithWaitTime
import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer
import com.pelvirel.maplayr.model.map.Map
import kotlin.time.Duration

@Composable
fun AttractionsSheetContent(
    modifier: Modifier,
    poiWithWaitTime: PoiWithWaitTime,
    mapState: PoiMapState?,
    map: Map?,
    attractionsLayer: CoordinateAnnotationLayer<*>,
    onBackClick: () -> Unit,
    media: List<String>,
    onFullscreenVideoClick: (String, Long) -> Unit,
    content: @Composable () -> Unit,
) {
    Column(modifier) {
        Text("Back", Modifier.clickable(onClick = onBackClick))
        if (media.isNotEmpty()) MediaGallery(media, { url, seconds -> onFullscreenVideoClick(url, seconds.toLong()) })
        content()
    }
}

@Composable
fun PoiDetailsBody(
    poiWithWaitTime: PoiWithWaitTime,
    subtitle: String?,
    isLoading: Boolean,
    isFavourite: Boolean,
    isFullscreen: Boolean,
    onFavouriteClick: () -> Unit,
    operatingHours: List<String>,
    showMenu: Boolean,
    onClose: () -> Unit,
    showActions: Boolean,
    onPoiClick: (PoiWithWaitTime) -> Unit,
    timestamp: Duration,
    onNavigateClick: (PoiWithWaitTime) -> Unit,
) {
    Column {
        Text(poiWithWaitTime.poi.name.orEmpty(), Modifier.clickable { onPoiClick(poiWithWaitTime) })
        subtitle?.let { Text(it) }
        poiWithWaitTime.waitTime?.let { Text("${it.regular} min") }
        operatingHours.forEach { Text(it) }
        if (showActions) {
            Text(if (isFavourite) "Unfavourite" else "Favourite", Modifier.clickable(onClick = onFavouriteClick))
            Text("Navigate", Modifier.clickable { onNavigateClick(poiWithWaitTime) })
        }
    }
}
