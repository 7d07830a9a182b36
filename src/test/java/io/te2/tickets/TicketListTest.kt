package io.te2.tickets

import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketListTest {
    private val server: StandInServer = TicketsStandIn.start()

    @After
    fun tearDown() = server.close()

    @Test
    fun theTicketsScreenListsTheVenuesRegisteredTickets() {
        val host = Robolectric.buildActivity(TicketsStandIn.Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, TicketsModuleFragment.newInstance()).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.recyclerView_tickets)
        TicketsStandIn.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)

        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("One Day Admission",
                list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.textViewShortTitle).text.toString())
    }
}
