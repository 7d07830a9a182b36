package searchhistory

import app.poi2.PoiWithWaitTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import search.state.SearchFilterStore

/**
 * The search of the park's POIs (SearchViewModel calls only `search`): the selected
 * park's POIs whose name contains the query (case aside, as the search's own results loader matches them) are kept as the
 * SEARCH screen's items, which the view model reads back (`ApiSettings.getFilteredItems("SEARCH")`); it answers the
 * park's POIs.
 */
class SearchHistoryRepository(
    private val attractions: Flow<List<PoiWithWaitTime>>,
    private val store: SearchFilterStore,
) {
    suspend fun search(query: String): List<PoiWithWaitTime> {
        val pois = attractions.first()
        store.pendingItems.value = pois.filter { it.poi.name.contains(query.trim(), ignoreCase = true) }
        return pois
    }
}
