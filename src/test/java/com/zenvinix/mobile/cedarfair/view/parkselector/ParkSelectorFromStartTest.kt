package com.zenvinix.mobile.cedarfair.view.parkselector

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.stringPreferencesKey
import app.navigation.ParkSelectorDialogRoute
import app.park.parkDataStore
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.nodes
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Program A from its start with no park chosen: after the splash the park selector shows; a park picked there becomes the selected one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class ParkSelectorFromStartTest {

    @Test
    fun aStartWithNoParkShowsTheSelectorAndAPickedParkBecomesTheSelectedOne() {
        startWithNavHost { activity, navController ->
            awaitRoute(navController, ParkSelectorDialogRoute.INSTANCE.key)

            activity.nodes(merged = true)
                .first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("DORNEY_PARK") }
                .config[SemanticsActions.OnClick].action!!.invoke()
            awaitRoute(navController, "home")
            val app = RuntimeEnvironment.getApplication()
            assertEquals("dp", runBlocking { app.parkDataStore.data.first()[stringPreferencesKey("PARK_ID")] })
        }
    }
}
