/*
 * Shows the change-password form inside AuthScreenLayout, reading the view model's state and
 * sending every edit, focus loss, back and save to its actionHandler. The two password fields
 * share one focus flag and one focus-change modifier. The save button clears focus before it sends
 * submit.
 */
package app.ui.screens

// The profile's change-password screen: the old
// and new passwords (a field losing focus checks both, cancel), save (submit), back (done).

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.components.VerticalSpacer
import app.profile.password.ChangePasswordNoArgEvent
import app.profile.password.OnNewPasswordChange
import app.profile.password.OnOldPasswordChange
import app.ui.components.FormTextField
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.view.profile.changepassword.ChangePasswordViewModel

@Composable
fun ChangePasswordScreen(modifier: Modifier = Modifier, model: ChangePasswordViewModel = hiltViewModel()) {
    val state = model.uiState.collectAsState().value
    val onEvent = model.actionHandler
    val focusManager = LocalFocusManager.current
    // Both fields share this one flag. It turns true the first time either field gains focus, so a
    // focus callback that arrives before any field has been focused sends nothing. After that,
    // every focus loss sends the event, including a move from one field to the other.
    val focused = remember { mutableStateOf(false) }
    // A field that had focus and lost it checks both passwords.
    val checkOnFocusLoss = Modifier.fillMaxWidth().onFocusChanged {
        if (it.isFocused) focused.value = true else if (focused.value) onEvent(ChangePasswordNoArgEvent.cancel)
    }
    // The lambda after the two text-and-tag pairs is the layout's back action, and here it sends
    // done.
    AuthScreenLayout(
        modifier,
        stringResource(R.string.changePassword_title), "label_screen_heading",
        stringResource(R.string.password_requirements), "label_password_rules",
        { onEvent(ChangePasswordNoArgEvent.done) },
    ) {
        // The field's text is the state's oldPassword, so each keystroke must come back through
        // OnOldPasswordChange before it shows. Its error text is whatever textOf gives for the
        // state's error.
        FormTextField(
            modifier = checkOnFocusLoss,
            labelRes = R.string.changePassword_old_label,
            error = textOf(state.oldPasswordValidationError),
            onValueChange = { onEvent(OnOldPasswordChange(it)) },
            value = state.oldPassword,
            inputTag = "input_old_password",
            errorTag = "error_input_old_password",
            visualTransformation = PasswordVisualTransformation(),
        )
        VerticalSpacer(24.dp)
        FormTextField(
            modifier = checkOnFocusLoss,
            labelRes = R.string.resetPasswordUpdate_password_label,
            error = textOf(state.newPasswordValidationError),
            onValueChange = { onEvent(OnNewPasswordChange(it)) },
            value = state.newPassword,
            inputTag = "input_new_password",
            errorTag = "error_input_new_password",
            visualTransformation = PasswordVisualTransformation(),
        )
        VerticalSpacer(32.dp)
        // While loading, the spinner takes the button's place, so no second submit can be sent.
        if (state.isLoading) {
            CircularProgressIndicator()
        } else {
            // Focus is cleared first, so the field being edited loses it and its focus-loss
            // handler runs as submit goes out.
            Button(
                onClick = { focusManager.clearFocus(); onEvent(ChangePasswordNoArgEvent.submit) },
                modifier = Modifier.fillMaxWidth().testTag("button_save_password"),
            ) { Text(stringResource(R.string.resetPasswordUpdate_save_password_button)) }
        }
    }
}
