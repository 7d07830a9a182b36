/*
 * Turns the two contact-support actions into one-shot UI events and keeps no screen state of its
 * own, since the state type is Unit. A call request looks up the support phone and emits MakeCall.
 * An email request looks up the support address and emits SendEmail together with the action's
 * extras.
 */
package com.zenvinix.mobile.cedarfair.core.ui.contact

import account.AccountCoroutineScope
import app.flow4.BaseViewModel
import yq.ConfigKey as FunPixUrl
import app.ui.contact.ContactAction
import app.ui.contact.MakeCall
import app.ui.contact.OnCallSupportClick
import app.ui.contact.OnEmailSupportClick
import app.ui.contact.SendEmail

class ContactFormViewModel(
    private val accountScope: AccountCoroutineScope
) : BaseViewModel<Unit, ContactAction>(Unit) {

    override suspend fun onEvent(event: ContactAction) {
        when (event) {
            is OnCallSupportClick -> {
                val phone = accountScope.getUrl(FunPixUrl.CUSTOMER_SERVICE_PHONE)
                sendEvent(MakeCall(phone))
            }

            is OnEmailSupportClick -> {
                val email = accountScope.getUrl(FunPixUrl.CUSTOMER_SERVICE_EMAIL)
                sendEvent(SendEmail(email, event.extras))
            }
        }
    }
}
