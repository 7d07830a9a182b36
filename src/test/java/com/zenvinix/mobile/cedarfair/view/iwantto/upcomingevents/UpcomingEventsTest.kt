package com.zenvinix.mobile.cedarfair.view.iwantto.upcomingevents

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.events.Event2
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.MainActivity
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Program A from its start: the upcoming events' view model, from the activity's factory, lists the park's special events of a chosen day from the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class UpcomingEventsTest {

    private fun idleFor(millis: Long, until: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + millis
        while (!until() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aChosenDayListsTheSpecialEventsThatRunOnIt() {
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            chooseParkBeforeStart()
            Robolectric.buildActivity(MainActivity::class.java).create().start().visible().use { controller ->
                val model = ViewModelProvider(controller.get())[UpcomingEventsViewModel::class.java]
                // today's list (none: the stand-in's fireworks ran from June to September) loads first
                idleFor(2_000)
                assertEquals(emptyList<Any>(), model.state.value.events)

                // the stand-in's fireworks (a special event) run on the 4th of July; its band (entertainment) is no event
                val day = LocalDate(2026, 7, 4)
                model.loadEventsForDate(day)
                idleFor(20_000) { model.state.value.events.isNotEmpty() }
                assertEquals(day, model.state.value.selectedDate)
                assertEquals(listOf("Summer Fireworks"), model.state.value.events.map { (it as Event2).title })
            }
        }
    }
}
