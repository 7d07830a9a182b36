package app.changemail

import ui.text.TextResource

/** The state with the given fields changed, as the view model's updates write it. */
fun ChangeMailState.copy(
    isLoading: Boolean = this.isLoading,
    isSubmitLoading: Boolean = this.isSubmitLoading,
    oldEmail: String = this.oldEmail,
    newEmail: String = this.newEmail,
    newEmailValidationError: TextResource? = this.newEmailValidationError,
) = ChangeMailState(isLoading, isSubmitLoading, oldEmail, newEmail, newEmailValidationError)
