package io.te2.tickets

import android.app.Application
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import io.te2.tickets.ticketDetails.TicketBarcodeFullscreenActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketBarcodeTest {
    private val server: StandInServer = TicketsStandIn.start()

    @After
    fun tearDown() = server.close()

    @Test
    fun theFullScreenBarcodeShowsTheTicketsCodeAtFullBrightness() {
        val ticket = runBlocking { TicketsModule.instance.ticketsRepository.getTickets("user-1") }!!.single()
        val intent = Intent(RuntimeEnvironment.getApplication(), TicketBarcodeFullscreenActivity::class.java)
                .putExtra(TicketBarcodeFullscreenActivity.KEY_TICKET, ticket)
        val screen = Robolectric.buildActivity(TicketBarcodeFullscreenActivity::class.java, intent).setup().get()
        TicketsStandIn.waitFor { screen.supportFragmentManager.findFragmentByTag("ticketBarcodeFullscreenFragment")?.view != null }

        val barcode = screen.findViewById<ImageView>(R.id.ticket_barcode_fullscreen_imageview)
        assertTrue(barcode.drawable is BitmapDrawable)
        assertEquals(1f, screen.window.attributes.screenBrightness)
    }
}
