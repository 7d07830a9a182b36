package com.zenvinix.mobile.cedarfair.wallet.lookup.verification

import account.AccountCoroutineScope
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.flow4.BaseViewModel
import app.park.ParkDataStore
import app.screens.flow.ResendCountdownTimer
import app.verification.MakeCallToSupport
import app.verification.OnCodeChange
import app.verification.SendEmailToSupport
import app.verification.StartResendTimerCoroutine
import app.verification.VerificationChoice
import app.verification.VerificationEvent
import app.verification.VerificationPassState
import app.verification.VerifyPassCodeAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger
import navigation.Navigator
import repository.WalletRepository
import wallet.LookupSearchRequest
import wallet.LookupVerificationRequest
import yq.ConfigKey

/**
 * The pass lookup's verification step (the graph's `verification/{ticketId}?barcode=...`, opened with a found pass, its
 * holder's e-mail and phone and the lookup's search). A code goes to the holder by text or
 * e-mail; the code typed is checked (VerifyPassCodeAction, whose collector goes back to the lookup with
 * `verificationResult`: true, or false at the third wrong code). Its seven choices are R8's `Choice1..7`, read as:
 * text the code, e-mail the code, verify, resend, back, call support, e-mail support.
 */
class VerificationPassViewModel(
    @JvmField val navigationDispatcher: Navigator,
    savedStateHandle: SavedStateHandle,
    @JvmField val repository: WalletRepository,
    private val parkDataStore: ParkDataStore,
    private val accountCoroutineScope: AccountCoroutineScope,
) : BaseViewModel<VerificationPassState, VerificationEvent>(
    VerificationPassState(
        ticketId = savedStateHandle["ticketId"], barcode = savedStateHandle["barcode"], email = savedStateHandle["email"],
        phoneNumber = savedStateHandle["phone"], searchBirthDate = savedStateHandle["sbirthdate"], searchEmail = savedStateHandle["semail"],
        searchFirstName = savedStateHandle["sfirstname"], searchLastName = savedStateHandle["slastname"],
    )
) {
    /** The resend's countdown while it runs (StartResendTimerCoroutine starts it, its end clears it). */
    @JvmField var countDownTimer: ResendCountdownTimer? = null

    override suspend fun onEvent(event: VerificationEvent) {
        when (event) {
            is OnCodeChange -> updateState { copy(code = event.code, errorMessage = null) }
            VerificationChoice.Choice1 -> sendCode(0)
            VerificationChoice.Choice2 -> sendCode(1)
            // the check counts as an attempt before its answer, which the collector compares with 3
            VerificationChoice.Choice3 -> {
                updateState { copy(attempts = attempts + 1) }
                VerifyPassCodeAction(this, stateFlow.value.code)()
            }
            VerificationChoice.Choice4 -> sendCode(stateFlow.value.verificationMethod)
            VerificationChoice.Choice5 -> navigationDispatcher.navigateBack()
            VerificationChoice.Choice6 -> sendEvent(MakeCallToSupport(accountCoroutineScope.getUrl(ConfigKey.CUSTOMER_SERVICE_PHONE)))
            VerificationChoice.Choice7 -> sendEvent(SendEmailToSupport(accountCoroutineScope.getUrl(ConfigKey.CUSTOMER_SERVICE_EMAIL)))
        }
    }

    /** Sends a new code to the holder's phone (0) or e-mail (1), with the search that found the pass. */
    private suspend fun sendCode(method: Int) {
        val current = stateFlow.value
        updateState { copy(isLoading = true, verificationMethod = method, errorMessage = null) }
        val sendTo = (if (method == 0) current.phoneNumber else current.email).orEmpty()
        val search = LookupSearchRequest(current.searchBirthDate.orEmpty(), current.searchEmail, current.searchFirstName, current.searchLastName)
        try {
            repository.sendVerificationCode(LookupVerificationRequest(sendTo, current.barcode.orEmpty(), parkDataStore.config.first().orEmpty(), search))
            // resend waits for a minute's countdown (the state's resendSeconds holds its milliseconds)
            updateState { copy(isLoading = false, isCodeSent = true, code = "", resendSeconds = 60_000L) }
            @Suppress("UNCHECKED_CAST")
            viewModelScope.launch(block = StartResendTimerCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        } catch (e: Exception) {
            Logger.logException(e)
            updateState { copy(isLoading = false, errorMessage = "The code could not be sent. Please try again.") }
        }
    }
}
