package settings

import account.AccountCoroutineScope
import app.api.ApiService
import app.datastore.LocalDataStore
import app.events2.EventChannel
import app.poi2.PoiWithWaitTime
import app.remoteconfig.RemoteConfigRepository
import app.storage.FavoriteStore
import cache.CacheExpiryRepository
import com.zenvinix.mobile.cedarfair.core.database.CedarFairDatabase
import search.state.SearchFilterActions
import search.state.SearchFilterStore
import sync.SyncDataSource
import sync.SyncStateStore
import venue.hours.dao.VenueHoursDaoHolderA

/**
 * The park's data settings that the app's graph builds (`AppComponent.createSyncService`) and the search, explore,
 * search-map, favourites and event screens read (they import it as `settings`, `api`, `app.api`, `app.settings` and
 * `an.ApiSettings`). The items and filters that one screen hands to the next are kept in the search filter store:
 * the items and filter options that search hands to the filter and map screens, and each screen's filtered items.
 */
class ApiSettings(
    @JvmField val api: ApiService,
    @JvmField val database: CedarFairDatabase,
    @JvmField val syncDataSource: SyncDataSource,
    @JvmField val syncStateStore: SyncStateStore,
    @JvmField val store: SearchFilterActions,
    @JvmField val cacheExpiryRepository: CacheExpiryRepository,
    @JvmField val remoteConfig: RemoteConfigRepository,
    @JvmField val venueHoursDao: VenueHoursDaoHolderA,
    /** The graph's holder of this object's own `caching.CacheManager`. */
    @JvmField val cacheHolder: Any,
    @JvmField val accountScope: AccountCoroutineScope,
) : LocalDataStore {
    /** The kept favourite that `FavoriteRepository.getFavorite` reads. */
    @JvmField val favoriteStore = FavoriteStore()

    /** The videos that the event details hand to the fullscreen player (their `VideoRequest`s, on `events`). */
    @JvmField val videoRequests = EventChannel()

    private val filterStore: SearchFilterStore
        get() = store as SearchFilterStore

    /** The items that search handed on for the map and filter screens (a copy), or null when none were. */
    fun getPois(): ArrayList<PoiWithWaitTime>? =
        (filterStore.pendingItemsFromSearch.value as List<PoiWithWaitTime>?)?.let { ArrayList(it) }

    fun setItems(items: List<PoiWithWaitTime>) {
        filterStore.pendingItemsFromSearch.value = items
    }

    fun setFilterOptions(options: List<*>) {
        filterStore.searchFilters.value = options
    }

    /** The filtered items that the EXPLORE or SEARCH screen keeps (what `clearItemsForScreen` clears), or null. */
    fun getFilteredItems(screen: String): List<PoiWithWaitTime>? = when (screen) {
        "EXPLORE" -> filterStore.exploreFilters.value as List<PoiWithWaitTime>?
        "SEARCH" -> filterStore.pendingItems.value as List<PoiWithWaitTime>?
        else -> null
    }
}
