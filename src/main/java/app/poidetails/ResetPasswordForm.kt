/*
 * Lays out the new-password column: the password field, the rules text, and then either a spinner
 * or the save button. The state supplies the field's text, its error and the loading flag. All
 * input leaves through onAction, and a remembered flag stops blur checks until the field has held
 * focus once.
 */
package app.poidetails

// The new password's form. Its state and events are the reset's
// (ResetPasswordUpdateUiState, ResetPasswordUpdateEvent): a focus loss checks the password (Submit), save sends it
// (ClearFocus, which sends only when the check left no error), an edit is OnPasswordChange.

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.resetpassword.OnPasswordChange
import app.resetpassword.ResetPasswordUpdateEvent
import app.resetpassword.ResetPasswordUpdateUiState
import app.resetpassword.ScreenAction
import app.ui.components.PasswordTextField
import app.ui.screens.textOf
import com.cedarfair.dorneypark.R

/**
 * focusManager defaults to the composition's own, so save clears whichever field holds focus.
 */
@Composable
fun ResetPasswordForm(
    modifier: Modifier = Modifier,
    state: ResetPasswordUpdateUiState,
    focusManager: FocusManager = LocalFocusManager.current,
    onAction: (ResetPasswordUpdateEvent) -> Unit,
) {
    // Whether the password field has been focused at least once
    val hasFocused = remember { mutableStateOf(false) }
    Column(
        modifier = modifier.padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.size(32.dp))
        // The field shows state.password rather than local text, so a keystroke appears only after
        // OnPasswordChange comes back as a new state. The error line is the state's validation
        // error turned into text.
        PasswordTextField(
            modifier = Modifier
                .testTag("input_password")
                .fillMaxWidth()
                .onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        hasFocused.value = true
                    } else if (hasFocused.value) {
                        // Each blur after the first focus sends Submit, so leaving the field
                        // checks the password. An unfocused report that comes before any focus
                        // sends nothing.
                        onAction(ScreenAction.Submit)
                    }
                },
            labelRes = R.string.resetPasswordUpdate_password_label,
            error = textOf(state.passwordValidationError),
            onValueChange = { onAction(OnPasswordChange(it)) },
            value = state.password,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done)
        )
        Spacer(Modifier.size(14.dp))
        // The rules text is pinned to the column's start although the column centres its children.
        // Its colour is the theme's secondary text colour, made into a Color from its packed
        // value.
        Text(
            text = stringResource(R.string.password_requirements),
            modifier = Modifier.align(Alignment.Start).testTag("label_password_rules"),
            style = AppTheme.typography.bodySmall.copy(color = Color(AppTheme.colors.textSecondary.toULong()))
        )
        Spacer(Modifier.size(32.dp))
        // While loading, the spinner takes the button's place, so the save cannot be sent twice.
        if (state.isLoading) {
            CircularProgressIndicator()
        } else {
            // Focus is cleared before ClearFocus is sent, so a focused field can report its blur,
            // and with it Submit, ahead of the save.
            Button(
                modifier = Modifier.fillMaxWidth().testTag("button_save_password"),
                onClick = {
                    focusManager.clearFocus()
                    onAction(ScreenAction.ClearFocus)
                }
            ) { Text(stringResource(R.string.resetPasswordUpdate_save_password_button)) }
        }
        Spacer(Modifier.size(32.dp))
    }
}
