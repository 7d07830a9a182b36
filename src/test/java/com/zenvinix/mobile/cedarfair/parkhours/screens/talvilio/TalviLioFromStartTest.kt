package com.zenvinix.mobile.cedarfair.parkhours.screens.talvilio

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.calendar.SelectDateEvent
import app.navigation.TalviLio
import com.zenvinix.mobile.cedarfair.core.ui.calendar.CfCalendarViewModel
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.hasTag
import com.zenvinix.mobile.cedarfair.router.node
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.tap
import com.zenvinix.mobile.cedarfair.router.tapText
import com.zenvinix.mobile.cedarfair.router.texts
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/**
 * Program A from its start: the home's "view hours" opens the park hours with today picked on its week calendar;
 * tomorrow picked on it (the next week's, where it falls there) is the park hours' day and shows its hours from the
 * stand-in; back goes home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class TalviLioFromStartTest {

    @Test
    fun aDayPickedOnTheCalendarShowsItsHoursAndBackGoesHome() {
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                awaitMain { "View hours" in activity.texts() }
                activity.tapText("View hours")
                awaitRoute(navController, TalviLio.INSTANCE.key)
                fun selected(tag: String) = activity.node(tag).config.getOrNull(SemanticsProperties.Selected) == true

                val today = LocalDate.now()
                awaitMain { selected("calendar_$today") }
                val tomorrow = today.plusDays(1)
                if (!activity.hasTag("calendar_$tomorrow")) activity.tap("calendar_next")
                activity.tap("calendar_$tomorrow")
                awaitMain { selected("calendar_$tomorrow") && activity.texts().any { it.startsWith("Park: 10:00 AM – 10:00 PM") } }
                assertEquals(tomorrow, ViewModelProvider(navController.currentBackStackEntry!!)[TalviLioViewModel::class.java].state.value.selectedDate)

                // the month follows the shown week, and previous leads back over a month's end:
                // 2026-04-22 is a Wednesday, its week and the next start in April, the one after lies in May
                val picked = LocalDate.of(2026, 4, 22)
                ViewModelProvider(navController.currentBackStackEntry!!)[CfCalendarViewModel::class.java].actionHandler(SelectDateEvent(picked))
                awaitMain { activity.hasTag("calendar_$picked") }
                repeat(2) { activity.tap("calendar_next") }
                assertTrue(activity.texts().toString(), "May 2026" in activity.texts())
                repeat(2) {
                    assertTrue(SemanticsProperties.Disabled !in activity.node("calendar_previous").config)
                    activity.tap("calendar_previous")
                }
                assertTrue(activity.hasTag("calendar_$picked"))
                assertTrue(activity.texts().toString(), "April 2026" in activity.texts())

                activity.tap("button_back")
                awaitRoute(navController, "home")
            }
        }
    }
}
