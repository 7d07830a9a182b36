package app.attractions.list

import com.zenvinix.mobile.cedarfair.view.explore.list.AttractionsListViewModel
import items.AttractionListItem
import app.poi2.PoiCategoryLookup
import app.poi2.PoiSortOrder
import app.poi2.PoiWithWaitTime
import app.poi2.SelectedPoiFilters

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
            filteredByCategory.filter { it.waitTime != null }
        } else {
            filteredByCategory
        }
    }

    //Sort attractions
    val sortedList = when (sortOrder) {
        PoiSortOrder.A_TO_Z -> filteredList.sortedBy { it.poi.basic.displayName }
        PoiSortOrder.Z_TO_A -> filteredList.sortedByDescending { it.poi.basic.displayName }
        // Null distances sort first, since sortedBy orders null before any value.
        PoiSortOrder.DISTANCE -> filteredList.sortedBy {
            it.poi.basic.coordinates.distance?.toDouble()
        }

        PoiSortOrder.WAIT_TIMES -> filteredList.sortedBy {
            it.waitTime?.currentWaitTime
        }
    }.map {
        // Open status combines location availability with each attraction's own venue status.
        AttractionListItem(
            attraction = it,
            isAttractionsOpen = renviDexMapper.map(areAttractionsOpen = hasLocation, entityStatus = it.renviDex)
        )
    }

    return uiState.copy(
        poiSortBy = sortOrder,
        filteredPois = sortedList,
        filteredCategories = filters?.filters?.mapNotNull { poiCategoryLookup ->
            PoiCategoryLookup.fromValue(poiCategoryLookup.categoryId)
        }?.let { j60.u_2.i0(it) } ?: emptyList(),
        selectedFiltersCount = filteredList.size.takeIf { it != sortedList.size } ?: 0,
        shouldEnableMapToggle = hasLocation
    )
}
