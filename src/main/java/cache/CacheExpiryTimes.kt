/*
 * Declares one Preferences DataStore file named cacheExpiryTimes and exposes it on any Context, so
 * every caller shares the same store.
 */
package cache

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val cacheExpiryTimesDelegate = preferencesDataStore("cacheExpiryTimes")
val Context.cacheExpiryTimesDatastore: DataStore<Preferences> by cacheExpiryTimesDelegate
