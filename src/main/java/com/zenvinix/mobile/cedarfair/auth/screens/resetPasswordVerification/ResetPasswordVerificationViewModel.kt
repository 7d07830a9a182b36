/*
 * Handles the code-entry step of a password reset. Each code change clears the old error and
 * stores the code, and once the code reaches six characters a VerificationCoroutine is launched in
 * viewModelScope to check it. Verification status events then route the user: confirmed moves on
 * to ForgotPasswordRoute, and pending pops back to the "forgotPassword" destination.
 */
package com.zenvinix.mobile.cedarfair.auth.screens.resetPasswordVerification

import androidx.lifecycle.viewModelScope
import app.commerce.CommerceTokenManager
import app.flow4.BaseViewModel
import app.navigation.ForgotPasswordRoute
import app.snackbar.SnackbarController as SnackbarDelegate
import app.verification.ui.OnCodeChange
import app.verification.ui.ResetPasswordVerificationEvent
import app.verification.ui.ResetPasswordVerificationUiState
import app.verification.ui.VerificationCoroutine
import app.verification.ui.VerificationStatus
import app.verification.ui.copy
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.NavigationDispatcher

class ResetPasswordVerificationViewModel(
    val navigationDispatcher: NavigationDispatcher,
    val repository: CommerceTokenManager,
    private val snackbarDelegate: SnackbarDelegate
) : BaseViewModel<ResetPasswordVerificationUiState, ResetPasswordVerificationEvent>(
    ResetPasswordVerificationUiState()
) {


    override suspend fun onEvent(event: ResetPasswordVerificationEvent) {

        when (event) {

            VerificationStatus.confirmed -> {
                navigationDispatcher.navigateToAction(ForgotPasswordRoute)
            }

            VerificationStatus.pending -> {
                navigationDispatcher.popToDestination("forgotPassword")
            }

            is OnCodeChange -> {
                // clear any previous error
                state.update { it.copy(errorMessage = null) }


                val code = event.code

                state.update { it.copy(code = code) }

                // Shorter or longer codes are only stored. Each change that lands on exactly six
                // characters launches a new check, so editing a complete code and returning to six
                // characters starts another one.
                when (code.length) {
                    6 -> {
                        viewModelScope.launch(
                            block = VerificationCoroutine(this, code),
                        )
                    }
                }

            }
        }

    }

}
