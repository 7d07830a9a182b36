/*
 * Starts MainActivity through Robolectric's full lifecycle with a park already stored, then
 * composes MainContent around a NavHostController the test builds itself, so the route the nav
 * host lands on can be read. After checking the start route, it sends a navigation action through
 * the activity's navigationDispatcher and reads the same controller again, which shows that the
 * dispatcher drives this host.
 */
package com.zenvinix.mobile.cedarfair.router

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import app.navigation.Profile
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Program A from its start: CedarFairApplication builds the app component, MainActivity is created, filled from it and
 * resumed (its operating-hours loader runs), and with a park chosen its nav host opens at the home route; a navigation
 * command moves it on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class ProgramAStartTest {

    @Test
    fun startOpensHome() {
        chooseParkBeforeStart()
        // setup() runs create, start, resume and visible in one call, so the content below is set
        // on an activity that is already resumed.
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            assertTrue(activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
            assertTrue(RuntimeEnvironment.getApplication() is CedarFairApplication)
            // Both navigators must be registered before MainContent builds its graph, because
            // composable and dialog destinations look up these navigators by type.
            val navController = NavHostController(activity).apply {
                navigatorProvider.addNavigator(ComposeNavigator())
                navigatorProvider.addNavigator(DialogNavigator())
            }
            activity.setContent { MainContent(activity, navController) }
            // Composition and the first navigation run as main-looper work, and idling here lets
            // the route settle before it is read.
            shadowOf(Looper.getMainLooper()).idle()
            val texts = activity.texts()
            println("Program A's first screen: route " + navController.currentDestination?.route + ", showing " + texts)
            assertEquals("home", navController.currentDestination?.route)

            activity.navigationDispatcher.navigateToAction(Profile.INSTANCE)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(Profile.INSTANCE.key, navController.currentDestination?.route)
        }
    }
}
