/*
 * Builds ErrorStateViewModel from remote-config contact settings, saved-state title and
 * description arguments, and a Navigator over an EventChannel that the test keeps. The test sends
 * two actions, then checks three outputs in turn: the state, the view model's own event flow, and
 * the navigation channel.
 */
package com.zenvinix.mobile.cedarfair.wallet.error

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.events2.EventChannel
import com.zenvinix.mobile.cedarfair.wallet.error.notFound.contactSettings
import errorstate.ErrorAction
import errorstate.SendEmail
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation.BackWithArguments
import navigation.BooleanArg
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Program A's wallet error screen: it shows its arguments, e-mails support, and retry goes back with the retry flag. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorStateTest {

    @Test
    fun showsItsArgumentsAndRetryGoesBackWithTheFlag() = runBlocking {
        // The channel is kept so the test can read the navigator's queued events directly.
        val channel = EventChannel()
        val viewModel = ErrorStateViewModel(
            contactSettings(mapOf("customer_service_url" to "mailto:help@example.com")),
            SavedStateHandle(mapOf("ARG_TITLE" to "Pass not recognized", "ARG_DESCRIPTION" to "Try again")),
            Navigator(channel),
        )

        // Both actions are sent before anything is read. The later assertions therefore rely on
        // each output still being held when the test reads it.
        viewModel.onEvent(ErrorAction.CallEmail)
        viewModel.onEvent(ErrorAction.Retry)

        assertEquals("Pass not recognized" to "Try again", viewModel.stateFlow.value.let { it.title to it.errorMessage })
        assertEquals(SendEmail("mailto:help@example.com"), viewModel.events.first())
        // tryReceive does not suspend. getOrNull yields null when nothing is queued, which fails
        // the comparison instead of hanging.
        assertEquals(BackWithArguments(listOf(BooleanArg("result_retry", true))), channel.pendingEvents.tryReceive().getOrNull())
    }
}
