package app.resetpassword

import ui.text.TextResource

/** The state with the given fields changed, as the view model's updates write it. */
fun ResetPasswordUpdateUiState.copy(
    isLoading: Boolean = this.isLoading,
    password: String = this.password,
    passwordValidationError: TextResource? = this.passwordValidationError,
    shouldConfirmPwd: Boolean = this.shouldConfirmPwd,
) = ResetPasswordUpdateUiState(isLoading, password, passwordValidationError, shouldConfirmPwd)
