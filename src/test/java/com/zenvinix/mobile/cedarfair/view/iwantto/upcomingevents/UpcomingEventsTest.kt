package com.zenvinix.mobile.cedarfair.view.iwantto.upcomingevents

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.navigation.EventDetailsRoute
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.awaitText
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.dialogNodes
import com.zenvinix.mobile.cedarfair.router.findRoot
import com.zenvinix.mobile.cedarfair.router.nodes
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.step
import com.zenvinix.mobile.cedarfair.router.tap
import com.zenvinix.mobile.cedarfair.router.text
import com.zenvinix.mobile.cedarfair.router.texts
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import routes.UpcomingEventsRoute
import stubs.server.StandInServer

/**
 * Program A from its start: the upcoming events' screen on its route; a day picked on its date field lists the park's
 * special events that run on it, from the stand-in, and a tap on one opens its details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class UpcomingEventsTest {

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun aPickedDayListsItsSpecialEventsAndOneOpensItsDetails() {
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                activity.navigationDispatcher.navigateToAction(UpcomingEventsRoute)
                awaitRoute(navController, UpcomingEventsRoute.key)
                // today (none: the stand-in's fireworks ran from June to September)
                val shown = activity.awaitText("No events on this day")
                assertTrue(shown.toString(), "Upcoming Shows & Events" in shown && "No events on this day" in shown)

                // the stand-in's fireworks (a special event) run on the 4th of July 2026; its band (entertainment) is no event
                activity.tap("input_date_selector")
                awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
                val today = LocalDate.now()
                repeat((today.year - 2026) * 12 + today.monthValue - 7) {
                    dialogNodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Change to previous month") == true }
                        .config[SemanticsActions.OnClick].action!!.invoke()
                    repeat(10) { step() }
                }
                dialogNodes().first { SemanticsActions.OnClick in it.config && (it.text() == "4" || it.text().orEmpty().contains("July 4,")) }
                    .config[SemanticsActions.OnClick].action!!.invoke()
                step()
                dialogNodes().first { it.text() == "OK" }.config[SemanticsActions.OnClick].action!!.invoke()
                // the activity's window is laid out again as the compose test rule does after a dialog (the carousel's
                // cards are composed in its layout pass)
                awaitMain { findRoot(activity.window.decorView)!!.measureAndLayoutForTest(); "Summer Fireworks" in activity.texts() }
                val texts = activity.texts()
                // the date field shows the picked day (formatted in the park's time zone)
                assertTrue(texts.toString(), "July 04, 2026" in texts)
                assertEquals(texts.toString(), listOf("Summer Fireworks"), texts.filter { it == "Summer Fireworks" || it == "Main Street Band" })

                activity.nodes(merged = true).first { it.text().orEmpty().startsWith("Summer Fireworks") && SemanticsActions.OnClick in it.config }
                    .config[SemanticsActions.OnClick].action!!.invoke()
                awaitMain { navController.currentDestination?.route == EventDetailsRoute.key }
                assertEquals("2001", navController.currentBackStackEntry!!.arguments!!.getString("fimsId"))
            }
        }
    }
}
