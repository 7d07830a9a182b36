package app.datastore

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import browse.tabs.BrowseProductsTabId
import browse.tabs.TopBarDataStore
import com.cedarfair.dorneypark.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import tabs.TabItem

/**
 * The top bar's tabs, kept as one JSON list of tab ids under a single preferences key of
 * the top bar's store: the saved tabs with their labels, and the tab that the products open on.
 */
class TopBarDataStoreImpl(private val context: Context) : TopBarDataStore {
    companion object {
        private val actionsKey = stringPreferencesKey("topBarActionsKey")

        @Suppress("UNCHECKED_CAST")
        private val serializer = ListSerializer(BrowseProductsTabId.Companion.serializer() as KSerializer<BrowseProductsTabId>)
    }

    private val savedTabs: Flow<List<BrowseProductsTabId>> = context.topBarDataStore.data.map { preferences ->
        preferences[actionsKey]?.let { Json.decodeFromString(serializer, it) } ?: emptyList()
    }

    // The first saved tab; park admission while none is saved
    val homeTabFlow: Flow<BrowseProductsTabId> = savedTabs.map { it.firstOrNull() ?: BrowseProductsTabId.ParkAdmission }

    val tabsFlow: Flow<List<TabItem>> = savedTabs.map { tabs ->
        tabs.map {
            TabItem(
                when (it) {
                    BrowseProductsTabId.ParkAdmission -> R.string.tab_bar_park_admission
                    BrowseProductsTabId.SingleUseFastLane -> R.string.single_use_fast_lane
                    BrowseProductsTabId.ExtrasAndAddons -> R.string.tab_bar_extras_and_addons
                    BrowseProductsTabId.PlacesToStay -> R.string.tab_bar_places_to_stay
                }
            )
        }
    }

    override suspend fun saveTopBarActions(actions: List<BrowseProductsTabId>) {
        context.topBarDataStore.edit { it[actionsKey] = Json.encodeToString(serializer, actions) }
    }
}
