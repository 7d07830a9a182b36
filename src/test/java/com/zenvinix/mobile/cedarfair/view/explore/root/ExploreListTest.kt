package com.zenvinix.mobile.cedarfair.view.explore.root

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.explore.Back
import app.explore.SelectAnnotation
import com.pelvirel.maplayr.model.coordinate.GeographicCoordinate
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.MainActivity
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import kotlinx.coroutines.launch
import map.MapElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/**
 * The explore map from program A's start: the main activity's factory builds the explore view model; a POI selected on the
 * map opens its dialog, which Back closes before it leaves the map.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class ExploreListTest {

    @Test
    fun aSelectedPoiOpensItsDialogAndBackFirstOnlyClosesIt() = withExplore { viewModel ->
        val poi = viewModel.uiState.value.pois.first()
        viewModel.actionHandler(SelectAnnotation(MapElement(listOf(poi), GeographicCoordinate(41.48, -82.68)), false))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.uiState.value.isPendingDialog)
        assertEquals(poi, viewModel.uiState.value.selectedPoi)

        viewModel.actionHandler(Back)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(viewModel.uiState.value.isPendingDialog || viewModel.uiState.value.isNavigatingAway)
        assertNull(viewModel.uiState.value.selectedPoi)

        viewModel.actionHandler(Back)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.uiState.value.isNavigatingAway)
    }

    /** The explore view model that the activity's factory builds, once the park's POIs have reached its state. */
    private fun withExplore(check: (ExploreViewModel) -> Unit) {
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            chooseParkBeforeStart()
            Robolectric.buildActivity(MainActivity::class.java).create().start().visible().use { controller ->
                val viewModel = ViewModelProvider(controller.get())[ExploreViewModel::class.java]
                // the screen follows the state with its signature event
                viewModel.viewModelScope.launch { viewModel.uiState.collect {} }
                val deadline = System.currentTimeMillis() + 30_000
                while (viewModel.stateFlow.value.pois.isEmpty() && System.currentTimeMillis() < deadline) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(50)
                }
                check(viewModel)
            }
        }
    }
}
