package com.zenvinix.mobile.cedarfair.view.parkselector

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.ViewModelProvider
import app.navigation.CfBottomBarRoute
import app.navigation.ParkSelectorDialogRoute
import app.park.parkDataStore
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.nodes
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.step
import com.zenvinix.mobile.cedarfair.router.text
import com.zenvinix.mobile.cedarfair.view.explore.root.ExploreViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/**
 * Program A from its start with no park chosen: after the splash the park selector shows; a park picked there becomes the
 * selected one, and Explore opens on it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class ParkSelectorFromStartTest {

    @Test
    fun aStartWithNoParkShowsTheSelectorAndAPickedParkBecomesTheSelectedOne() = StandInServer(8787).use {
        startWithNavHost { activity, navController ->
            awaitRoute(navController, ParkSelectorDialogRoute.INSTANCE.key)

            activity.nodes(merged = true)
                .first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("DORNEY_PARK") }
                .config[SemanticsActions.OnClick].action!!.invoke()
            awaitRoute(navController, "home")
            val app = RuntimeEnvironment.getApplication()
            assertEquals("dp", runBlocking { app.parkDataStore.data.first()[stringPreferencesKey("PARK_ID")] })

            // Explore on the picked park, which the stand-in serves as a park with no content: no POIs, and no failed call
            // reaches the main thread uncaught
            var uncaught: Throwable? = null
            Thread.currentThread().setUncaughtExceptionHandler { _, e -> uncaught = e }
            activity.nodes(merged = true).first { it.text()?.contains("Explore") == true && SemanticsActions.OnClick in it.config }
                .config[SemanticsActions.OnClick].action!!.invoke()
            awaitRoute(navController, CfBottomBarRoute.key)
            repeat(150) { step(); Thread.sleep(20) }
            assertNull(uncaught)
            assertEquals(emptyList<Any>(), ViewModelProvider(navController.getBackStackEntry(CfBottomBarRoute.key))[ExploreViewModel::class.java].uiState.value.pois)
        }
    }
}
