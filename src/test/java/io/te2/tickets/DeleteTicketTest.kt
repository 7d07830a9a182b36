package io.te2.tickets

import android.app.Application
import io.te2.tickets.deleteTicket.DeleteTicketViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeleteTicketTest {
    private val server: StandInServer = TicketsStandIn.start()

    @After
    fun tearDown() = server.close()

    @Test
    fun aDeletedTicketIsHiddenAndLeavesTheList() {
        var deleted: Boolean? = null
        DeleteTicketViewModel(RuntimeEnvironment.getApplication()).deleteTicket("T-100").observeForever { deleted = it }
        TicketsStandIn.waitFor { deleted != null }

        assertEquals(true, deleted)
        val tickets = runBlocking { TicketsModule.instance.ticketsRepository.getTickets("user-1") }
        assertTrue(tickets!!.none { it.ticketId == "T-100" })
    }
}
