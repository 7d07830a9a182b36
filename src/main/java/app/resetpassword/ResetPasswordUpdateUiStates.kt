package app.resetpassword

import ui.text.TextResource

/** The screen's first state: no password typed, no error, not loading, a new password (not a confirmation). */
fun ResetPasswordUpdateUiState() = ResetPasswordUpdateUiState(false, "", null, false)

/** The state with the given fields changed, as the view model's updates write it. */
fun ResetPasswordUpdateUiState.copy(
    isLoading: Boolean = this.isLoading,
    password: String = this.password,
    passwordValidationError: TextResource? = this.passwordValidationError,
    shouldConfirmPwd: Boolean = this.shouldConfirmPwd,
) = ResetPasswordUpdateUiState(isLoading, password, passwordValidationError, shouldConfirmPwd)
