/*
 * Filters the view model's points of interest and events by a case-insensitive substring match on
 * the search text, and publishes each result into the shared UI state with compare-and-set retry
 * loops. The loading flag is set first, and each non-null list clears it when its results are
 * published; if both lists are null, it stays set. Matching points get their distance written onto
 * them, and the first match positions one new annotation. A completion event is sent at the end in
 * every case.
 */
package search

import com.pelvirel.maplayr.model.coordinate.GeographicCoordinate
import com.bumptech.glide.d_2
import com.zenvinix.mobile.cedarfair.view.search.SearchViewModel
import mappers.toPoiResults
import markers.CoordinateAnnotation
import app.analytics.events.SearchCompleted

/** Filters the points of interest and events by [searchText] and publishes the results. */
internal class SearchResultsLoader(
    private val viewModel: SearchViewModel,
    private val searchText: String,
) {
    suspend fun load() {
        var current = viewModel.uiState
        while (true) {
            val previous = current.value
            val loading = previous.copy(isLoading = true)
            if (current.compareAndSet(previous, loading)) break
        }
        viewModel.pois?.let { poiList ->
            val filteredPois =
                poiList.filter { it.poi.name.contains(searchText, ignoreCase = true) }
            // This writes to the same item objects that the view model's list holds, so the
            // distances stay on them after this call.
            for (poiWithWaitTime in filteredPois) {
                poiWithWaitTime.poiDistance = viewModel.poiDistanceSource.distanceTo(poiWithWaitTime.poi)
            }
            viewModel.filteredPois = filteredPois
            val annotationSource = filteredPois.firstOrNull()
            // A missing match or location falls back to 0.0, e.g. an empty filter still inserts an
            // annotation at (0.0, 0.0).
            val latitude = annotationSource?.poi?.location?.latitude?.toDouble() ?: 0.0
            val longitude = annotationSource?.poi?.location?.longitude?.toDouble() ?: 0.0
            val annotationLayer = viewModel.annotationLayer
            // Inserted once, before the retry loop, so a failed compareAndSet adds no second one.
            annotationLayer.insert(CoordinateAnnotation(filteredPois, GeographicCoordinate(latitude, longitude)))
            while (true) {
                val previous = current.value
                val poiResults = toPoiResults(filteredPois)
                val updated =
                    previous.copy(
                        annotationLayer = annotationLayer,
                        isLoading = false,
                        pois = poiResults,
                        searchQuery = searchText,
                    )
                if (current.compareAndSet(previous, updated)) break
            }
        }
        viewModel.events?.let { eventList ->
            val filteredEvents = eventList.filter { it.title.contains(searchText, ignoreCase = true) }
            viewModel.filteredEvents = filteredEvents
            while (true) {
                val previous = current.value
                // The copies are made inside the loop, so each retry publishes fresh copies of the
                // filtered events.
                val copied = filteredEvents.map { it.copy() }
                val updated =
                    previous.copy(
                        isLoading = false,
                        searchQuery = searchText,
                        events = copied,
                    )
                if (current.compareAndSet(previous, updated)) break
            }
        }
        // This runs even when nothing matched or both lists were null.
        d_2.w(viewModel.eventChannel, SearchCompleted(searchText))
    }
}
