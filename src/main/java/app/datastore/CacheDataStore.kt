/*
 * Declares a Context extension that gives one Preferences DataStore per process, which
 * SuflRepository reads and writes.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.cacheSharedSuflsDataStore: DataStore<Preferences> by preferencesDataStore(name = "sharedTicketsDataStore")
