/*
 * Builds a ContactFormViewModel over a remote config that holds only customer_service_phone. It
 * runs the call-support action through ContactActionDispatcher and hands the first event the model
 * emits to ContactIntentLauncher. It then reads the started activity from Robolectric's shadow of
 * the application.
 */
package com.zenvinix.mobile.cedarfair.core.ui.contact

import account.AccountCoroutineScope
import android.app.Application
import android.content.Intent
import app.remoteconfig.remoteConfigOf
import app.ui.contact.ContactActionDispatcher
import app.ui.contact.ContactIntentLauncher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The contact form's call-support button dials the park's customer service number from remote config. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactSupportCallTest {

    @Test
    fun callSupportDialsTheCustomerServiceNumber() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val viewModel = ContactFormViewModel(AccountCoroutineScope(remoteConfigOf(mapOf("customer_service_phone" to "5551234"))))

        ContactActionDispatcher(viewModel) {}.invoke()
        // first() suspends until the model has an event, so the launcher gets the one produced by
        // the dispatcher call above.
        ContactIntentLauncher(context, null).invoke(viewModel.events.first(), null)

        val dialed = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, dialed.action)
        // The number from remote config is used as given, prefixed with tel:, and opened with
        // ACTION_VIEW.
        assertEquals("tel:5551234", dialed.dataString)
    }
}
