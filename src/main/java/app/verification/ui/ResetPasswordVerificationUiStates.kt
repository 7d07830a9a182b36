package app.verification.ui

import ui.text.TextResource

/** The screen's first state: no code typed, no error, not loading. */
fun ResetPasswordVerificationUiState() = ResetPasswordVerificationUiState(null, "", false)

/** The state with the given fields changed, as the view model's updates write it. */
fun ResetPasswordVerificationUiState.copy(
    errorMessage: TextResource? = this.errorMessage,
    code: String = this.code,
    isLoading: Boolean = this.isLoading,
) = ResetPasswordVerificationUiState(errorMessage, code, isLoading)
