/*
 * Drives the password-entry step of a password reset. Typing stores the password and clears any
 * old error, Submit checks it with PasswordChecks and stores the result, and ClearFocus then sends
 * it. The shouldConfirmPwd flag in state picks the path for both ClearFocus and Default. When it
 * is set, the password is sent as a sign-in and Default goes back one screen. Otherwise it is sent
 * as a password update and Default returns to the "forgotPassword" destination. Request results
 * reach the screen through ResetPasswordUpdateCollector.
 */
package com.zenvinix.mobile.cedarfair.auth.screens.resetPasswordUpdate

import app.auth.model.SignInParams
import app.commerce.CommerceTokenManager
import app.commerce.PasswordUpdateRequest
import app.commerce.SignInRequest
import app.flow4.BaseViewModel
import app.resetpassword.OnPasswordChange
import app.resetpassword.ResetPasswordUpdateCollector
import app.resetpassword.ResetPasswordUpdateEvent
import app.resetpassword.ResetPasswordUpdateUiState
import app.resetpassword.ScreenAction
import app.resetpassword.copy
import app.snackbar.SnackbarController as SnackbarDelegate
import flowutils.asFlow
import kotlinx.coroutines.flow.update
import navigation.NavigationDispatcher
import requests.RequestFlow
import validation.PasswordValidation as PasswordChecks

class ResetPasswordUpdateViewModel(
    @JvmField val navigationDispatcher: NavigationDispatcher,
    private val repository: CommerceTokenManager,
    @JvmField val snackbarDelegate: SnackbarDelegate
) : BaseViewModel<ResetPasswordUpdateUiState, ResetPasswordUpdateEvent>(
    ResetPasswordUpdateUiState()
) {


    override suspend fun onEvent(event: ResetPasswordUpdateEvent) {

        when (event) {

            is OnPasswordChange -> {
                // Clearing the error on every change keeps an old message from sitting beside
                // edited text until Submit checks again.
                state.update { it.copy(password = event.password, passwordValidationError = null) }
            }

            ScreenAction.Default -> {
                when {
                    stateFlow.value.shouldConfirmPwd -> {
                        navigationDispatcher.navigateBack()
                    }

                    else -> {
                        navigationDispatcher.popToDestination("forgotPassword")
                    }
                }
            }

            ScreenAction.ClearFocus -> {
                // A stored validation error blocks both requests; only a null error lets one run.
                if (stateFlow.value.passwordValidationError == null) {
                    when {
                        stateFlow.value.shouldConfirmPwd -> {
                            val passwordValue = stateFlow.value.password
                            val signInParams: SignInParams =
                                SignInParams("", passwordValue, true)
                            val command = SignInRequest(signInParams, repository)
                            // The second argument tells the shared collector which request it is
                            // handling: 0 for this sign-in, 1 for the password update below.
                            RequestFlow(command).asFlow().collect(ResetPasswordUpdateCollector(this, 0))
                        }

                        else -> {
                            val passwordValue = stateFlow.value.password
                            val command = PasswordUpdateRequest(repository, passwordValue)
                            RequestFlow(command).asFlow().collect(ResetPasswordUpdateCollector(this, 1))
                        }
                    }
                }
            }

            ScreenAction.Submit -> {
                val pwdValue = stateFlow.value.password
                val pwdValidationError = PasswordChecks.validate(pwdValue)
                // Only the stored error is updated here; nothing is sent until ClearFocus finds it
                // null.
                state.update { it.copy(passwordValidationError = pwdValidationError) }
            }
        }
    }

}
