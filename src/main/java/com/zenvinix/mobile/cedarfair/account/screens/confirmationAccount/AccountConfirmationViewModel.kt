package com.zenvinix.mobile.cedarfair.account.screens.confirmationAccount

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth.ResendSignUpCode
import app.auth.SignInFlow
import app.auth.confirmSignUp
import app.auth.model.SignInParams
import app.commerce.CommerceTokenManager
import app.flow4.BaseViewModel
import app.screens.flow.ResendCountdownTimer
import app.verification.ui.OnCodeChange
import app.verification.ui.ResetPasswordVerificationEvent
import app.verification.ui.ResetPasswordVerificationUiState
import app.verification.ui.VerificationStatus
import app.verification.ui.copy
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.domain.model.exceptions.ApiException
import confirmationstate.ResendState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.NavigationDispatcher
import ui.text.IdTextResource

/**
 * The mailed code that confirms a new account (the accountConfirmation destination, where the sign-in of an
 * unconfirmed account leads with its e-mail, password and next route): six digits confirm the account, which then
 * signs in with the typed password and goes on to the next route. A resend mails a new code, and the next one waits for
 * a minute's countdown.
 */
class AccountConfirmationViewModel(
    val navigationDispatcher: NavigationDispatcher,
    val repository: CommerceTokenManager,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<ResetPasswordVerificationUiState, ResetPasswordVerificationEvent>(ResetPasswordVerificationUiState()) {

    private val email = savedStateHandle.get<String>("EMAIL") ?: ""
    private val password = savedStateHandle.get<String>("PASSWORD") ?: ""
    private val nextRoute = savedStateHandle.get<String>("NEXT_ROUTE")?.takeIf { it.isNotEmpty() }

    /** The resend: the countdown's time left and whether a resend is under way (ResendCountdownTimer, kind 0, ticks it). */
    @JvmField val resendState = MutableStateFlow(ResendState())
    @JvmField var countDownTimer: ResendCountdownTimer? = null

    /** Mails a new code; once it is sent, resend is closed for a minute. */
    fun resendCode() {
        viewModelScope.launch {
            resendState.update { it.copy(isLoading = true) }
            if (!ResendSignUpCode(email)()) return@launch resendState.update { it.copy(isLoading = false) }
            resendState.value = ResendState(60_000L, false)
            if (countDownTimer == null) countDownTimer = ResendCountdownTimer(this@AccountConfirmationViewModel, 60_000L, 0).also { it.start() }
        }
    }

    override suspend fun onEvent(event: ResetPasswordVerificationEvent) {
        when (event) {
            is OnCodeChange -> {
                state.update { it.copy(code = event.code, errorMessage = null) }
                if (event.code.length == 6) viewModelScope.launch { confirm(event.code) }
            }
            VerificationStatus.pending -> navigationDispatcher.navigateBack()
        }
    }

    private suspend fun confirm(code: String) {
        state.update { it.copy(isLoading = true) }
        try {
            confirmSignUp(email, code)
            SignInFlow(repository.repository, SignInParams(email, password, false))()
            state.update { it.copy(isLoading = false) }
            nextRoute?.let { NavigationDispatcher.navigateToRouteDefault(navigationDispatcher, it) } ?: navigationDispatcher.navigateBack()
        } catch (e: ApiException) {
            val message = if (e is ApiException.VerificationCodeMismatch) R.string.error_codeField_invalid else R.string.default_error_msg
            state.update { it.copy(isLoading = false, errorMessage = IdTextResource(message)) }
        }
    }
}
