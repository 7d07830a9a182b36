package composables

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.navigation.CfTopBarRoute
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.awaitText
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.hasTag
import com.zenvinix.mobile.cedarfair.router.nodes
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.step
import com.zenvinix.mobile.cedarfair.router.tapText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Program A from its start: the bottom bar's "I want to" button shows its menu, and an entry opens its route. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class IWantToFromStartTest {

    @Test
    fun theButtonShowsTheMenuAndAnEntryOpensItsRoute() {
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                awaitMain { navController.currentDestination?.route == "home" }
                // The menu is absent before the click, so its later appearance shows that the
                // click opened it.
                assertFalse(activity.hasTag("modal_want_menu"))

                // The button is described by its label, which shows under it.
                activity.nodes(merged = true).first { "I want to" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
                    .config[SemanticsActions.OnClick].action!!.invoke()
                // The entry's text is awaited first, then the modal's tag, before anything is
                // tapped.
                activity.awaitText("Browse Products")
                awaitMain { activity.hasTag("modal_want_menu") }

                activity.tapText("Browse Products")
                awaitRoute(navController, CfTopBarRoute.key)
                step()
                // Once the entry has opened its route, the modal must be gone; this is checked
                // after step() rather than straight after the route is reached.
                assertFalse(activity.hasTag("modal_want_menu"))
                // The current destination must still be the top bar route after that step.
                assertEquals(CfTopBarRoute.key, navController.currentDestination?.route)
            }
        }
    }
}
