package com.zenvinix.mobile.cedarfair.parkhours.screens.talvilio

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.events2.EventChannel
import app.remoteconfig.remoteConfigOf
import app.talvilio.ClearDateAction
import app.talvilio.UpdateSelectedDate
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation.Back
import navigation.NavigationDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.ZoneId

/** Program A's park hours: they open on the park's today (remote config's time zone), a chosen day is shown, close goes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TalviLioTest {

    @Test
    fun opensOnTheParksTodayAndShowsTheChosenDay() = runBlocking {
        val dispatcher = NavigationDispatcher(EventChannel())
        val sent = async(start = CoroutineStart.UNDISPATCHED) { dispatcher.navigationEvents.first() }
        val viewModel = TalviLioViewModel(
            SavedStateHandle(),
            remoteConfigOf(mapOf("time_zone" to "Pacific/Kiritimati", "operating_hours_threshold" to "0")),
            dispatcher,
        )
        assertEquals(LocalDate.now(ZoneId.of("Pacific/Kiritimati")), viewModel.stateFlow.value.selectedDate)

        val chosen = LocalDate.of(2026, 7, 4)
        viewModel.onEvent(UpdateSelectedDate(chosen))
        viewModel.onEvent(ClearDateAction.Clear)

        assertEquals(chosen, viewModel.stateFlow.value.selectedDate)
        assertEquals(Back.INSTANCE, sent.await())
    }
}
