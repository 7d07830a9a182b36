package com.zenvinix.mobile.cedarfair.auth.screens.forgotPassword

import app.commerce.CommerceTokenManager
import app.flow4.BaseViewModel
import app.navigation.ResetPasswordVerificationRoute
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.domain.model.exceptions.ApiException
import kotlinx.coroutines.flow.update
import navigation.NavigationDispatcher
import validation.EmailRules

/** The forgot-password screen's e-mail, with the error of its last check or request (-1 for none). */
data class ForgotPasswordState(val email: String = "", val errorResId: Int = -1, val isLoading: Boolean = false)

/** An event of the forgot-password screen. */
sealed class ForgotPasswordEvent {
    data class EmailChanged(val email: String) : ForgotPasswordEvent()
    object SendCode : ForgotPasswordEvent()
    object Back : ForgotPasswordEvent()
}

/**
 * The forgot-password screen's model (the reset's later steps pop back to
 * this "forgotPassword" destination): Cognito mails a reset code to the account's e-mail, then the code's screen opens.
 */
class ForgotPasswordViewModel(
    val navigationDispatcher: NavigationDispatcher,
    val repository: CommerceTokenManager,
) : BaseViewModel<ForgotPasswordState, ForgotPasswordEvent>(ForgotPasswordState()) {

    override suspend fun onEvent(event: ForgotPasswordEvent) {
        when (event) {
            is ForgotPasswordEvent.EmailChanged -> state.update { it.copy(email = event.email, errorResId = -1) }
            ForgotPasswordEvent.Back -> navigationDispatcher.navigateBack()
            ForgotPasswordEvent.SendCode -> {
                val email = stateFlow.value.email.trim().lowercase()
                if (!EmailRules.isValid(email)) {
                    state.update { it.copy(errorResId = R.string.error_emailField_invalid) }
                    return
                }
                state.update { it.copy(isLoading = true) }
                val error = try {
                    repository.repository.resetPassword(email)
                    -1
                } catch (e: ApiException.UserNotFound) {
                    R.string.forgot_password_account_not_found
                } catch (e: Exception) {
                    R.string.default_error_msg
                }
                state.update { it.copy(isLoading = false, errorResId = error) }
                if (error == -1) navigationDispatcher.navigateToAction(ResetPasswordVerificationRoute)
            }
        }
    }
}
