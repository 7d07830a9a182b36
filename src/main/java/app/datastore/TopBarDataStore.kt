/*
 * Declares a Context extension that gives one process-wide Preferences DataStore named
 * topBarDataStore.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.topBarDataStore: DataStore<Preferences> by preferencesDataStore(name = "topBarDataStore")
