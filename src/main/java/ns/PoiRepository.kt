package ns

import app.poi2.SelectedPoiFilters
import app.poimapping.Poi
import app.poimapping.toPoi
import com.zenvinix.mobile.cedarfair.core.database.CedarFairDatabase
import search.state.SearchFilterStore

/**
 * The park's points of interest as the explore, list and search screens read them (also named
 * `park.venue.PoiRepository` and `repository.PoiRepository`): the content is the POIs
 * stored in the database, the filters go to the explore and search filters' store.
 */
class PoiRepository(
    private val database: CedarFairDatabase,
    private val filterStore: SearchFilterStore,
) {
    /** The stored POIs; explore shows its empty state when they are none. */
    class Content(val items: List<Poi>)

    suspend fun getContent(): Content = Content(database.poiDao().getAll().map { it.toPoi() })

    /** Sets the selected filters of a screen ("EXPLORE" or "SEARCH"); other screens have none. */
    fun setFilters(filters: SelectedPoiFilters, screen: String) {
        when (screen) {
            "EXPLORE" -> filterStore.exploreItems.value = filters
            "SEARCH" -> filterStore.pendingSearchItems.value = filters
        }
    }
}
