/*
 * Checks the add-pass form's view model on its own, with navigation going through an EventChannel
 * that the test reads. Submitting an empty form or validating a bad email sets the form's errors.
 * A pass number seeded through ARG_BARCODE is sent back to the caller on submit.
 */
package com.zenvinix.mobile.cedarfair.wallet.add

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import org.robolectric.RuntimeEnvironment
import app.addpass.OnEmailChange
import app.addpass.OnSubmitClick
import app.addpass.ValidateField
import app.events2.EventChannel
import app.lookup.LookupField
import com.cedarfair.dorneypark.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import navigation.BackWithArguments
import navigation.NavigationDispatcher
import navigation.StringArg
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.text.IdTextResource
import validation.ErrorMessages
import validation.FieldFormatter

/** Program A's add-pass form: an empty form and a bad email show the code's errors; a pass number goes back to the wallet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddPassOrTicketTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * ARG_BARCODE in args seeds the pass number. Dispatchers.Unconfined makes coroutines the view
     * model launches start on the calling thread, so state is set by the time onEvent returns.
     */
    private fun form(channel: EventChannel, args: Map<String, Any?> = emptyMap()) = AddPassOrTicketViewModel(
        app.resources, NavigationDispatcher(channel), SavedStateHandle(args), ErrorMessages(), FieldFormatter(), Dispatchers.Unconfined,
    )

    @Test
    fun theFormShowsItsErrorsAndHandsItsPassBack() = runBlocking {
        val empty = form(EventChannel())
        empty.onEvent(OnSubmitClick.INSTANCE)
        // An empty pass number on submit gives the required-field text, taken from resources.
        assertEquals(app.getString(R.string.error_text_field_required), empty.uiState.value.passNumberErrorText)

        // An email without "@" fails email validation.
        empty.onEvent(OnEmailChange("ann.example.com"))
        empty.onEvent(ValidateField(LookupField.Email))
        assertEquals(R.string.error_emailField_invalid, (empty.uiState.value.email.errorMessage as IdTextResource).resourceId)

        val channel = EventChannel()
        form(channel, mapOf("ARG_BARCODE" to "P-1234")).onEvent(OnSubmitClick.INSTANCE)
        // receive() suspends until the view model sends its event. The back event carries the
        // barcode under "result_barcode".
        assertEquals(listOf(StringArg("result_barcode", "P-1234")), (channel.pendingEvents.receive() as BackWithArguments).args)
    }
}
