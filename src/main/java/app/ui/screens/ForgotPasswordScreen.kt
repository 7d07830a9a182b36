/*
 * Two screens built on AuthScreenLayout. The forgot-password screen reads its view model's state
 * and sends e-mail edits, back and send-code as ForgotPasswordEvent values to actionHandler. It
 * shows a spinner instead of the button while loading. The password-updated screen has no state of
 * its own and sends both its back action and its button to the view model's sign-in handler.
 */
package app.ui.screens

// The forgot-password and password-updated screens: the account's e-mail, to which Cognito mails the reset code; the reset's end, which opens sign-in.

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.components.VerticalSpacer
import app.ui.components.FormTextField
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.auth.screens.forgotPassword.ForgotPasswordEvent
import com.zenvinix.mobile.cedarfair.auth.screens.forgotPassword.ForgotPasswordViewModel
import com.zenvinix.mobile.cedarfair.auth.screens.passwordUpdated.PasswordUpdatedViewModel

@Composable
fun ForgotPasswordScreen(modifier: Modifier = Modifier, model: ForgotPasswordViewModel = hiltViewModel()) {
    val state = model.uiState.collectAsState().value
    val onEvent = model.actionHandler
    // The lambda after the two text-and-tag pairs is the layout's back action, sent here as
    // ForgotPasswordEvent.Back.
    AuthScreenLayout(
        modifier,
        stringResource(R.string.forgotPassword_title), "label_screen_heading",
        stringResource(R.string.forgotPassword_description), "label_instructions",
        { onEvent(ForgotPasswordEvent.Back) },
    ) {
        // The shown text is state.email, so each keystroke must come back through EmailChanged
        // before it appears. An errorResId of -1 stands for no error.
        FormTextField(
            modifier = Modifier.fillMaxWidth(),
            labelRes = R.string.signUp_email_label,
            error = if (state.errorResId != -1) stringResource(state.errorResId) else null,
            onValueChange = { onEvent(ForgotPasswordEvent.EmailChanged(it)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
            value = state.email,
            labelTag = "label_input_email",
            inputTag = "input_email",
            errorTag = "error_input_email",
        )
        VerticalSpacer(32.dp)
        // While the code is being sent, the spinner takes the button's place, so SendCode cannot
        // be tapped twice from here.
        if (state.isLoading) {
            CircularProgressIndicator()
        } else {
            Button(onClick = { onEvent(ForgotPasswordEvent.SendCode) }, modifier = Modifier.fillMaxWidth().testTag("button_send_code")) {
                Text(stringResource(R.string.forgotPassword_send_code))
            }
        }
    }
}

/** The reset's end (the nav host's passwordUpdated destination): the password is changed; its button opens sign-in. */
@Composable
fun PasswordUpdatedScreen(modifier: Modifier = Modifier, model: PasswordUpdatedViewModel = hiltViewModel()) {
    // Back runs the same onSignInClicked as the button, so both ways off this screen take one
    // route.
    AuthScreenLayout(
        modifier,
        stringResource(R.string.passwordUpdated_title), "label_screen_heading",
        stringResource(R.string.passwordUpdated_description), "label_instructions",
        { model.onSignInClicked() },
    ) {
        Button(onClick = { model.onSignInClicked() }, modifier = Modifier.fillMaxWidth().testTag("button_sign_in")) {
            Text(stringResource(R.string.sign_in))
        }
    }
}
