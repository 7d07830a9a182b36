package io.te2.tickets

import android.app.Application
import io.te2.tickets.addTickets.AddTicketViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/**
 * Adding a ticket by hand, through the view model of the add-ticket screen: the screen itself can't be inflated here,
 * as Material's text fields read core's ColorStateListItem_android_lStar, which the build's R classes leave out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddTicketTest {
    private val server: StandInServer = TicketsStandIn.start()

    @After
    fun tearDown() = server.close()

    @Test
    fun anUnknownOrderNumberIsNotAdded() {
        val added = runBlocking { AddTicketViewModel(RuntimeEnvironment.getApplication()).addTicket("ORD-999", "ada@example.com") }

        assertFalse(added)
    }
}
