package com.zenvinix.mobile.cedarfair.router

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.park.ParkIdCollector
import app.park.parkDataStore
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/** Stores [parkId] as the chosen park, in the park store as the park selector does, before a test starts program A. */
fun chooseParkBeforeStart(parkId: String = "cp") {
    @Suppress("UNCHECKED_CAST")
    runBlocking { RuntimeEnvironment.getApplication().parkDataStore.edit(ParkIdCollector(parkId, null) as suspend (MutablePreferences) -> Unit) }
}
