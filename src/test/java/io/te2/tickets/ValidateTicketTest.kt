package io.te2.tickets

import android.app.Application
import io.te2.tickets.validation.ValidateTicketViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ValidateTicketTest {
    private val server: StandInServer = TicketsStandIn.start()

    @After
    fun tearDown() = server.close()

    @Test
    fun validatingATicketByItsBarcodeRegistersIt() {
        val viewModel = ValidateTicketViewModel(RuntimeEnvironment.getApplication())
        runBlocking { viewModel.validateTicket("800200200202") }
        TicketsStandIn.waitFor { viewModel.onValidationSuccess.value != null }

        assertNotNull(viewModel.onValidationSuccess.value)
        assertNull(viewModel.receivedErrorCode.value)
    }
}
