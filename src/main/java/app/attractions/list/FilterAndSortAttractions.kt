/*
 * Builds the attraction list view state from a raw list. It filters with velvoVo, drops entries
 * with no wait time when sorting by wait time, sorts by the chosen order, and wraps each entry in
 * an AttractionListItem with its open status. The result is a copy of uiState that also holds the
 * distinct categories of the selected filters. It holds the filtered count only when filtering
 * removed something: keeping 3 of 10 gives 3, and keeping 10 of 10 gives 0.
 */
package app.attractions.list

import com.zenvinix.mobile.cedarfair.view.explore.list.AttractionsListViewModel
import items.AttractionListItem
import app.poi2.PoiCategoryLookup
import app.poi2.PoiSortOrder
import app.poi2.PoiWithWaitTime
import app.poi2.SelectedPoiFilters
import app.poi2.VelvoVo

internal suspend fun AttractionsListViewModel.FilterAndSortAttractions(
    uiState: AttractionsListViewState,
    filters: SelectedPoiFilters?,
    hasLocation: Boolean,
    attractions: List<PoiWithWaitTime>,
    sortOrder: PoiSortOrder
): AttractionsListViewState {
    //Filter by selected filters
    val filteredList = velvoVo.filter(attractions, filters).let { filteredByCategory ->
        if (sortOrder == PoiSortOrder.WAIT_TIMES) {
            // Wait-time order needs a value to sort on, so entries without one are removed rather
            // than sorted.
            filteredByCategory.filter { it.waitTime != null }
        } else {
            filteredByCategory
        }
    }

    //Sort attractions
    val sortedList = when (sortOrder) {
        PoiSortOrder.A_TO_Z -> filteredList.sortedBy { it.poi.name }
        PoiSortOrder.Z_TO_A -> filteredList.sortedByDescending { it.poi.name }
        PoiSortOrder.DISTANCE -> filteredList.sortedBy {
            distanceCalculator.calculateDistance(it.poi)
        }

        // waitTime is non-null here because of the filter above, but regular may still be null,
        // and sortedBy places null keys first.
        PoiSortOrder.WAIT_TIMES -> filteredList.sortedBy {
            it.waitTime?.regular
        }
    }.map {
        // renviDexMapper works out the open flag from the location flag and each entry's renviDex
        // status.
        AttractionListItem(
            attraction = it,
            isAttractionsOpen = renviDexMapper.map(areAttractionsOpen = hasLocation, entityStatus = it.renviDex)
        )
    }

    // The list's state takes the sorted items as its pois and the location as its in-park flag.
    return AttractionsListViewState.`copy$default`(
        uiState, false,
        sortOrder,
        ArrayList(sortedList), false, false,
        filters?.filters?.mapNotNull { poiCategoryLookup ->
            PoiCategoryLookup.fromValue((poiCategoryLookup as VelvoVo).categoryId)
        }?.let { it.distinct() } ?: emptyList<Any>(),
        filteredList.size.takeIf { it != attractions.size } ?: 0,
        hasLocation, null, null, 1587
    )
}
