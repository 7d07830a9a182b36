package com.zenvinix.mobile.cedarfair.core.ui.calendar

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.navigation.TalviLio
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.hasTag
import com.zenvinix.mobile.cedarfair.router.node
import com.zenvinix.mobile.cedarfair.router.nodes
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.tap
import com.zenvinix.mobile.cedarfair.router.text
import com.zenvinix.mobile.cedarfair.router.texts
import java.time.LocalDate
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Program A from its start: the park hours' week calendar shows today picked; tomorrow picked on it (the next week's, where it falls there) becomes the park hours' day. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class CfCalendarFromStartTest {

    @Test
    fun aDayPickedOnTheCalendarIsTheParkHoursDay() {
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                awaitMain { "View hours" in activity.texts() }
                activity.nodes(merged = true).first { it.text() == "View hours" }.config[SemanticsActions.OnClick].action!!.invoke()
                awaitRoute(navController, TalviLio.INSTANCE.key)
                fun selected(tag: String) = activity.node(tag).config.getOrNull(SemanticsProperties.Selected) == true

                val today = LocalDate.now()
                awaitMain { selected("calendar_$today") }
                val tomorrow = today.plusDays(1)
                if (!activity.hasTag("calendar_$tomorrow")) activity.tap("calendar_next")
                activity.tap("calendar_$tomorrow")
                awaitMain { selected("calendar_$tomorrow") && selected("pill_$tomorrow") }
            }
        }
    }
}
