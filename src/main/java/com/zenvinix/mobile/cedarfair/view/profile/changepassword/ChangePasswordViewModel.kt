/*
 * Backs the change-password screen, which has two text fields with their own validation errors, a
 * submit that calls the commerce password change, and navigation back on done. Editing a field
 * clears that field's error, and the cancel event validates both fields. Submit sends the current
 * values through the changePassword flow. An error becomes a GraphQL error snackbar and a success
 * becomes an info snackbar. isLoading is raised for the whole submit and lowered on error, on
 * success and again once the flow ends.
 */
package com.zenvinix.mobile.cedarfair.view.profile.changepassword

import api.API
import api.asFlow
import app.profile.password.ChangePasswordEvent
import app.profile.password.ChangePasswordNoArgEvent
import app.profile.password.ChangePasswordState
import app.profile.password.copy
import app.profile.password.OnNewPasswordChange
import app.profile.password.OnOldPasswordChange
import com.cedarfair.dorneypark.R
import app.commerce.CommerceTokenManager
import app.commerce.changePassword
import kotlinx.coroutines.flow.update
import navigation.Navigator
import app.commerce.CommerceTokenManager as CommerceTokenManagerImpl
import snackbar.SnackbarDelegate
import snackbar.dispatchErrorGraphql
import snackbar.dispatchInfoResource
import validation.PasswordValidation
import app.flow4.BaseViewModel

class ChangePasswordViewModel(
    private val navigationDispatcher: Navigator,
    passwordRepository: CommerceTokenManagerImpl,
    private val snackbarDelegate: SnackbarDelegate
) : BaseViewModel<ChangePasswordState, ChangePasswordEvent>(
    initialState = ChangePasswordState(false, "", null, "", null)
) {
    /**
     * Exposes the constructor argument as a property typed CommerceTokenManager, which is the same
     * type under its imported alias, so the changePassword call in submit resolves on it.
     */
    private val passwordRepository: CommerceTokenManager = passwordRepository

    override suspend fun onEvent(event: ChangePasswordEvent) {
        when (event) {
            ChangePasswordNoArgEvent.done -> {
                navigationDispatcher.navigateBack()
            }
            is OnNewPasswordChange -> {
                // Clearing the error here hides a stale message as soon as the user types again.
                state.update {
                    it.copy(
                        newPassword = event.password,
                        newPasswordValidationError = null
                    )
                }
            }
            is OnOldPasswordChange -> {
                state.update {
                    it.copy(
                        oldPassword = event.password,
                        oldPasswordValidationError = null
                    )
                }
            }
            ChangePasswordNoArgEvent.submit -> {
                submit()
            }
            ChangePasswordNoArgEvent.cancel -> {
                // Both fields are validated, but below an empty field maps to a null error, so an
                // untouched field shows no message. For example, with oldPassword empty and
                // newPassword filled, only the new field can get an error.
                val newPasswordValidationError = PasswordValidation.validate(uiState.value.newPassword)
                val oldPasswordValidationError = PasswordValidation.validate(uiState.value.oldPassword)

                state.update {
                    it.copy(
                        newPasswordValidationError = if (uiState.value.newPassword.isEmpty()) null else newPasswordValidationError,
                        oldPasswordValidationError = if (uiState.value.oldPassword.isEmpty()) null else oldPasswordValidationError
                    )
                }
            }
        }
    }

    private suspend fun submit() {
        state.update {
            it.copy(isLoading = true)
        }
        // The passwords are read once before the call, and submit does not run PasswordValidation,
        // so it sends whatever is in state.
        val oldPassword = uiState.value.oldPassword
        val newPassword = uiState.value.newPassword
        passwordRepository.changePassword(oldPassword, newPassword).asFlow().collect  {
            when (it) {
                is API.Loading -> {}

                is API.Error -> {
                    state.update {
                        it.copy(
                            isLoading = false
                        )
                    }
                    snackbarDelegate.dispatchErrorGraphql(it.message)
                }
                is API.Success -> {
                    state.update {
                        it.copy(
                            isLoading = false
                        )
                    }
                    // Success shows a message but does not navigate; leaving the screen happens
                    // only on the done event.
                    snackbarDelegate.dispatchInfoResource(R.string.success_profile_password)
                }
            }
        }
        // This also covers a flow that ends with only Loading or with no emission at all, so
        // isLoading cannot stay true.
        state.update {
            it.copy(isLoading = false)
        }
    }
}
