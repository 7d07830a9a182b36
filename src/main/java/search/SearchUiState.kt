package search

import app.coroutine.DistanceUnit
import app.poi2.PoiWithWaitTime
import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer
import com.pelvirel.maplayr.model.map.Map

/**
 * The search screen's state (in the order of SearchViewModel's twelve positional values): the results' map and layer, loading and signed-in flags,
 * the distance unit, the POI results and events, the query, the results count, whether wait times show, the park's
 * time zone and whether the filters show.
 */
data class SearchUiState(
    val map: Map?,
    val mapLayer: CoordinateAnnotationLayer<*>,
    val isLoading: Boolean,
    val isSignedIn: Boolean,
    val distanceUnit: DistanceUnit,
    val listItems: List<PoiWithWaitTime>,
    val events: List<Any>,
    val query: String?,
    val resultCount: Int,
    val showWaitTimes: Boolean,
    val timeZoneId: String,
    val showFilters: Boolean,
)
