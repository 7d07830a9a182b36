package com.zenvinix.mobile.cedarfair.core.ui.contact

import account.AccountCoroutineScope
import app.flow4.BaseViewModel
import config.FunPixUrl
import app.ui.contact.MakeCall
import app.ui.contact.OnCallSupportClick
import app.ui.contact.OnEmailSupportClick
import app.ui.contact.SendEmail
import contactform.StateHolder

class ContactFormViewModel(
    private val accountScope: AccountCoroutineScope
) : BaseViewModel<StateHolder, Unit>(Unit) {

    override suspend fun onEvent(event: StateHolder) {
        when (event) {
            OnCallSupportClick -> {
                val phone = accountScope.getContactNumber(FunPixUrl.CUSTOMER_SERVICE_PHONE)
                sendEvent(MakeCall(phone))
            }

            is OnEmailSupportClick -> {
                val email = accountScope.getContactNumber(FunPixUrl.CUSTOMER_SERVICE_EMAIL)
                sendEvent(SendEmail(email, event.extras))
            }
        }
    }
}
