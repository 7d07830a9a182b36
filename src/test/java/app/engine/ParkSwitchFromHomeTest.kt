/*
 * Drives the app from its start on a chosen park. It waits for home to show the first park's
 * hours, invokes the "Change park" click action, waits for the selector route, then picks an entry
 * by its content description. After that it checks that home is back, that the park data store
 * holds "dp" under PARK_ID, and that the new park's hours are shown. Clicks run the Compose
 * semantics OnClick action of a node found among the merged nodes, and awaitMain polls until each
 * step's condition holds.
 */
package app.engine

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.stringPreferencesKey
import app.navigation.ParkSelectorDialogRoute
import app.park.parkDataStore
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.nodes
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.text
import com.zenvinix.mobile.cedarfair.router.texts
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Program A from its start on a chosen park: home offers the park switch, which opens the selector; the park picked there is stored and home shows its hours. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class ParkSwitchFromHomeTest {

    @Test
    fun theParkSwitchOpensTheSelectorAndHomeFollowsThePickedPark() {
        // 8787 is the port the app's base URL points to.
        StandInServer(8787).use {
            val app = RuntimeEnvironment.getApplication()
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                awaitMain { activity.nodes(merged = true).any { it.text().orEmpty().startsWith("Park: 10:00 AM – 10:00 PM") } }

                // first throws if no node has both the text and a click action, which fails the
                // test.
                activity.nodes(merged = true).first { it.text() == "Change park" && SemanticsActions.OnClick in it.config }
                    .config[SemanticsActions.OnClick].action!!.invoke()
                awaitMain { navController.currentDestination?.route == ParkSelectorDialogRoute.INSTANCE.key }
                assertEquals(ParkSelectorDialogRoute.INSTANCE.key, navController.currentDestination?.route)

                // The entry is matched by its whole content description list, a single element.
                activity.nodes(merged = true).first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("DORNEY_PARK") }
                    .config[SemanticsActions.OnClick].action!!.invoke()
                // Both the route and the new hours are awaited, since home can return before its
                // hours reload.
                awaitMain { navController.currentDestination?.route == "home" && activity.nodes(merged = true).any { it.text() == "Park: 11:00 AM – 7:00 PM" } }
                assertEquals("home", navController.currentDestination?.route)
                // The stored park is read straight from the data store; first() gives its current
                // value.
                assertEquals("dp", runBlocking { app.parkDataStore.data.first()[stringPreferencesKey("PARK_ID")] })
                val texts = activity.texts(merged = true)
                assertEquals(texts.toString(), true, "Park: 11:00 AM – 7:00 PM" in texts)
            }
        }
    }
}
