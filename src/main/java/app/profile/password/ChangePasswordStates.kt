package app.profile.password

import ui.text.TextResource

/** The state with the given fields changed, as the view model's updates write it. */
fun ChangePasswordState.copy(
    isLoading: Boolean = this.isLoading,
    newPassword: String = this.newPassword,
    newPasswordValidationError: TextResource? = this.newPasswordValidationError,
    oldPassword: String = this.oldPassword,
    oldPasswordValidationError: TextResource? = this.oldPasswordValidationError,
) = ChangePasswordState(isLoading, newPassword, newPasswordValidationError, oldPassword, oldPasswordValidationError)
