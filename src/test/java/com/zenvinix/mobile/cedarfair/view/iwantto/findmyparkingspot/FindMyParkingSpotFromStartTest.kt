/*
 * Saves a simulated GPS location as the parking spot through the real screen. It then removes that
 * screen and composes the screen again with a view model from a brand-new ViewModelStore. Since
 * the new store cannot hand back the first view model, the second screen can only show the spot if
 * it was persisted. Screens are added as ComposeViews on the activity, and their merged semantics
 * trees are read and clicked directly.
 */
package com.zenvinix.mobile.cedarfair.view.iwantto.findmyparkingspot

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.screens.ScreenComposables
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.findRoot
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.text
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/**
 * Program A from its start: on the parking spot screen a device fix is saved as the spot, and the spot shows again when
 * the screen opens with a new view model (the app's database keeps it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class FindMyParkingSpotFromStartTest {

    /**
     * Reads the merged semantics tree of the compose root that owns this view; the `!!` throws if
     * findRoot finds none.
     */
    private fun View.nodes() = findRoot(this)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    @Test
    fun aSavedSpotShowsWhenTheScreenOpensAgain() {
        val app = RuntimeEnvironment.getApplication()
        // The permission is granted before the screen is composed, so it can read location as soon
        // as it starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        chooseParkBeforeStart()
        StandInServer(8787).use {
            startWithNavHost { activity, _ ->
                fun open(content: @Composable () -> Unit) = ComposeView(activity).apply { setContent(content) }
                    .also { activity.addContentView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)) }
                val screen = open { ScreenComposables.findMyParkingSpotScreen() }

                // With five decimals these become "41.48000" and "-82.68000", the text awaited
                // below.
                val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 41.48; longitude = -82.68; accuracy = 5f; time = 1 }
                val locations = shadowOf(app.getSystemService(LocationManager::class.java))
                val save = { screen.nodes().first { it.text() == "Save my vehicle location" } }
                // The location is simulated again on each poll, so it keeps arriving until the
                // screen has one, which is when the save button stops being disabled.
                awaitMain { locations.simulateLocation(fix); SemanticsProperties.Disabled !in save().config }
                // The OnClick action is invoked directly, without a touch event.
                save().config[SemanticsActions.OnClick].action!!.invoke()
                awaitMain { screen.nodes().any { it.text() == "Parked at 41.48000, -82.68000" } }

                (screen.parent as ViewGroup).removeView(screen)
                // A fresh ViewModelStore forces a new FindMyParkingSpotViewModel. The activity's
                // factory and creation extras give it the same dependencies as the app's own.
                val restarted = ViewModelProvider(ViewModelStore(), activity.defaultViewModelProviderFactory, activity.defaultViewModelCreationExtras)[FindMyParkingSpotViewModel::class.java]
                val again = open { FindMyParkingSpotScreen(restarted) }
                awaitMain { again.nodes().any { it.text() == "Parked at 41.48000, -82.68000" } }
            }
        }
    }
}
