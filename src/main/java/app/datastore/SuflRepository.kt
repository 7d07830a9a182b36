/*
 * Keeps a string-to-string map as a single JSON string under one preferences key and serves
 * lookups from it through SuflLookup. loadSufl decodes the whole map to read one entry. saveSufl
 * decodes the map, adds the pair and encodes it again within one edit.
 */
package app.datastore

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import browse.tabs.SuflLookup
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import java.util.NoSuchElementException

class SuflRepository(private val context: Context) : SuflLookup {
    companion object {
        /**
         * Every entry lives under this one key, so each save rewrites the whole map.
         */
        private val suflsKey = stringPreferencesKey("sharedSuflsMapKey")
    }
    /**
     * Returns null when the key is absent, nothing is stored yet, or the data flow ends without
     * emitting.
     */
    override suspend fun loadSufl(key: String) = try {
        context.cacheSharedSuflsDataStore.data.first()[suflsKey]?.let {
            Json.decodeFromString(MapSerializer(String.serializer(), String.serializer()), it)[key]
        }
    } catch (e: NoSuchElementException) {
        // The data store emitted nothing
        null
    }

    /** Adds the entry to the stored map that loadSufl reads (the wallet's share time, saveShareTime). */
    suspend fun saveSufl(key: String, value: String) {
        val map = MapSerializer(String.serializer(), String.serializer())
        // edit runs this read-modify-write as one step on the store, so concurrent saves keep each
        // other's entries; a repeated key replaces its old value.
        context.cacheSharedSuflsDataStore.edit { prefs ->
            prefs[suflsKey] = Json.encodeToString(map, prefs[suflsKey]?.let { Json.decodeFromString(map, it) }.orEmpty() + (key to value))
        }
    }
}
