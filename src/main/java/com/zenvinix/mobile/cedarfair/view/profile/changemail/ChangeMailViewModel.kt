/*
 * Backs the change-email screen. The current address arrives through the saved-state key
 * currentEmail, and the address the user types is stored and then checked on demand. Typing only
 * stores the text, checking happens when the dismiss action arrives, and the idle action navigates
 * back.
 */
package com.zenvinix.mobile.cedarfair.view.profile.changemail

import androidx.lifecycle.SavedStateHandle
import app.changemail.ChangeMailSimpleAction
import app.changemail.ChangeMailEvent
import app.changemail.ChangeMailState
import app.changemail.copy
import app.changemail.OnEmailChange
import com.cedarfair.dorneypark.R
import kotlinx.coroutines.flow.update
import navigation.Navigator
import ui.text.IdTextResource
import app.flow4.BaseViewModel
import validation.EmailRules

class ChangeMailViewModel(
    private val navigationDispatcher: Navigator,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<ChangeMailState, ChangeMailEvent>(
    ChangeMailState(false, false, "", "", null)
) {
    init {
        // If currentEmail is missing or empty, oldEmail stays at the initial empty string.
        savedStateHandle.get<String>("currentEmail")?.let { oldEmail ->
            if (oldEmail.isNotEmpty()) {
                state.update { it.copy(oldEmail = oldEmail) }
            }
        }
    }

    override suspend fun onEvent(event: ChangeMailEvent) {
        when (event) {
            ChangeMailSimpleAction.idleAction -> {
                navigationDispatcher.navigateBack()
            }
            ChangeMailSimpleAction.resetAction -> {
                // no state change
            }
            // Validates only the new email: empty gives the empty-field error, a value rejected by
            // EmailRules gives the invalid error, otherwise the error is cleared.
            ChangeMailSimpleAction.dismissAction -> {
                // The new email is read from uiState before the update, and the error computed
                // from it replaces any earlier one; for example, an empty field yields
                // error_emailField_empty.
                val newEmail = uiState.value.newEmail
                state.update {
                    val validationError = newEmail.run {
                        if (isEmpty()) {
                            IdTextResource(R.string.error_emailField_empty)
                        } else if (!EmailRules.isValid(value = this)) {
                            IdTextResource(R.string.error_emailField_invalid)
                        } else {
                            null
                        }
                    }
                    it.copy(newEmailValidationError = validationError)
                }
            }

            is OnEmailChange -> {
                // Only newEmail changes here, so an error from the last check stays visible until
                // the next dismiss action.
                state.update { state ->
                    state.copy(newEmail = event.email)
                }
            }
        }
    }
}
