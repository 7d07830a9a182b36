/*
 * Draws a stateless sign-in form: every value it shows (e-mail, password, visibility, loading,
 * errors) comes in as a parameter, and every edit or click goes straight out to a callback. The
 * caller therefore owns the state and must feed changes back for the fields to update.
 * VerticalSpacer supplies the fixed gaps between the parts.
 */
package app.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cedarfair.dorneypark.R

/** Vertical space of the given height. */
@Composable
fun VerticalSpacer(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}

/**
 * The sign-in form (the sign-in screen's): e-mail and password fields (the
 * password hidden unless shown), each with its check's error under it as the sign-up form's fields show theirs, the
 * error of the last sign-in, the sign-in button (a progress indicator while it
 * runs), and the forgotten-password, create-account and guest links. Each change and click goes to its handler.
 */
@Composable
fun SignInForm(
    onSignInClick: () -> Unit,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onForgotPasswordClick: () -> Unit,
    onCreateAccountClick: () -> Unit,
    onTogglePasswordVisibility: () -> Unit,
    onGuestClick: () -> Unit,
    email: String,
    password: String,
    isPasswordVisible: Boolean,
    isLoading: Boolean,
    errorMessage: String?,
    emailError: String? = null,
    passwordError: String? = null,
) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The field is marked as an error exactly when emailError is non-null, and the supporting
        // text is built only then, so no empty slot is reserved.
        OutlinedTextField(
            value = email,
            onValueChange = onEmailChange,
            modifier = Modifier.fillMaxWidth().testTag("input_email"),
            label = { Text(stringResource(R.string.sign_in_email)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            isError = emailError != null,
            supportingText = emailError?.let { { Text(it, Modifier.testTag("error_input_email")) } },
        )
        VerticalSpacer(16.dp)
        // The password is masked unless isPasswordVisible is true; masking changes only what is
        // displayed, so onPasswordChange still receives the plain text.
        OutlinedTextField(
            value = password,
            onValueChange = onPasswordChange,
            modifier = Modifier.fillMaxWidth().testTag("input_password"),
            label = { Text(stringResource(R.string.sign_in_password)) },
            singleLine = true,
            visualTransformation = if (isPasswordVisible) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            isError = passwordError != null,
            supportingText = passwordError?.let { { Text(it, Modifier.testTag("error_input_password")) } },
            trailingIcon = {
                TextButton(onClick = onTogglePasswordVisibility, modifier = Modifier.testTag("button_password_visibility")) {
                    // The label flips with isPasswordVisible (hide while shown, show while
                    // masked); the click only calls onTogglePasswordVisibility, so the caller must
                    // flip the flag.
                    Text(stringResource(if (isPasswordVisible) R.string.sign_in_hide_password else R.string.sign_in_show_password))
                }
            },
        )
        // The last sign-in's error and its 8 dp gap appear only when errorMessage is non-null, so
        // a null message leaves no extra space.
        if (errorMessage != null) {
            VerticalSpacer(8.dp)
            Text(text = errorMessage, modifier = Modifier.testTag("label_error"))
        }
        // Alignment.End overrides the column's centred alignment for this link alone, placing it
        // at the trailing edge.
        TextButton(onClick = onForgotPasswordClick, modifier = Modifier.align(Alignment.End).testTag("button_forgot_password")) {
            Text(stringResource(R.string.sign_in_forgot_password))
        }
        VerticalSpacer(16.dp)
        // While isLoading is true, the button is replaced by a progress indicator, so
        // onSignInClick cannot fire again mid sign-in; the other links stay clickable.
        if (isLoading) {
            CircularProgressIndicator()
        } else {
            Button(onClick = onSignInClick, modifier = Modifier.fillMaxWidth().testTag("button_sign_in")) {
                Text(stringResource(R.string.sign_in_button))
            }
        }
        TextButton(onClick = onCreateAccountClick, modifier = Modifier.testTag("button_create_account")) {
            Text(stringResource(R.string.sign_in_create_account))
        }
        // Any test that finds these fields, errors or buttons by their test tags depends on these
        // exact strings.
        TextButton(onClick = onGuestClick, modifier = Modifier.testTag("button_guest")) {
            Text(stringResource(R.string.sign_in_continue_as_guest))
        }
    }
}
