/*
 * Sets the remote-config ordering URL to the server's /mfo path, opens the Explore tab by tapping
 * its merged node, and reads the ExploreViewModel held by that back-stack entry. Once the view
 * model's POIs include one marked isMobileOrderEligible, it selects that POI by calling the map
 * layer's listener directly, taps Order and waits for the Mfo route. It then finds the WebView by
 * walking the window's views. The last URL loaded there, as recorded by Robolectric's WebView
 * shadow, must be the configured URL followed by the POI's query parameters.
 */
package com.zenvinix.mobile.cedarfair.view.explore.mfo

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import app.navigation.CfBottomBarRoute
import app.navigation.MfoScreen
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer
import com.pelvirel.maplayr.model.coordinate.GeographicCoordinate
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.awaitText
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.click
import com.zenvinix.mobile.cedarfair.router.nodes
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.text
import com.zenvinix.mobile.cedarfair.view.explore.root.ExploreViewModel
import map.MapElement
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Program A from its start: a POI that takes mobile orders, selected on the Explore map, opens its ordering page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class MfoFromStartTest {

    /**
     * Searches depth-first: it returns this view if it is a WebView, otherwise the first WebView
     * found among the children in order, or null when there is none.
     */
    private fun View.webView(): WebView? = this as? WebView
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).webView() } }

    @Test
    fun theOrderButtonOpensTheOrderingPage() {
        chooseParkBeforeStart()
        StandInServer(8787).use {
            startWithNavHost { activity, navController ->
                // the park's remote config value, as its console would hold it
                FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("food_ordering_url" to "http://127.0.0.1:8787/mfo"))
                // Requiring OnClick skips any other node whose text merely contains "Explore".
                activity.nodes(merged = true).first { it.text()?.contains("Explore") == true && SemanticsActions.OnClick in it.config }
                    .config[SemanticsActions.OnClick].action!!.invoke()
                awaitRoute(navController, CfBottomBarRoute.key)
                // Using the back-stack entry as owner reads that entry's ViewModelStore, so the
                // state checked here is the state held for the Explore destination.
                val model = ViewModelProvider(navController.getBackStackEntry(CfBottomBarRoute.key))[ExploreViewModel::class.java]
                awaitMain { model.uiState.value.pois.any { it.poi.isMobileOrderEligible } }
                val grill = model.uiState.value.pois.first { it.poi.isMobileOrderEligible }

                @Suppress("UNCHECKED_CAST")
                val layer = model.uiState.value.annotationLayer as CoordinateAnnotationLayer<MapElement>
                // Calls the layer's listener as a tap on the map would, with a MapElement that
                // holds only the chosen POI.
                layer.listener!!.didSelectAnnotation(MapElement(listOf(grill), GeographicCoordinate(0.0, 0.0)), layer)
                activity.awaitText("Order")
                activity.click("Order")
                awaitRoute(navController, MfoScreen.INSTANCE.key)
                // lastLoadedUrl stays null until loadUrl is called, so this waits for the page
                // load to be requested, not for it to finish.
                awaitMain { activity.window.decorView.webView()?.let { shadowOf(it).lastLoadedUrl } != null }
                assertEquals("http://127.0.0.1:8787/mfo?fimsId=fims-401&isMenu=false", shadowOf(activity.window.decorView.webView()).lastLoadedUrl)
            }
        }
    }
}
