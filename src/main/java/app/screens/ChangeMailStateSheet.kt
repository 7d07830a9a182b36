/*
 * Shows the change-of-e-mail sheet from a ChangeMailState and turns user input into
 * ChangeMailEvent values for a suspending handler. Each event is launched in a coroutine scope
 * tied to this composition, so input callbacks never wait for the handler to finish. The
 * new-address field keeps a remembered flag so that its focus-loss event is sent only after it has
 * actually been focused. The bottom of the form shows either a spinner or the submit button,
 * chosen by isLoading.
 */
package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.changemail.ChangeMailEvent
import app.changemail.ChangeMailSimpleAction
import app.changemail.ChangeMailState
import app.changemail.OnEmailChange
import app.components.VerticalSpacer
import app.resetpassword.ClearFocusHandler
import app.ui.components.BackNavigationBar
import app.ui.components.FormTextField
import app.ui.screens.textOf
import com.cedarfair.dorneypark.R
import kotlinx.coroutines.launch

/**
 * The change-of-e-mail sheet's content (ChangeMailViewModel's events; its fields' compiled form is
 * in `WalletComposables`, kind 1): the current address read-only, the new one, whose field checks it once it
 * loses focus (`dismissAction`) and shows the check's error, and the submit button, which clears the focus and sends
 * `resetAction` (`ClearFocusHandler`, kind 1, as compiled); a spinner instead while loading. Its back bar sends `idleAction` (back).
 */
@Composable
fun ChangeMailStateSheet(onEvent: suspend (ChangeMailEvent) -> Unit, uiState: ChangeMailState, visible: Boolean) {
    // An invisible sheet composes nothing, so the remembered scope and focus flag below are not
    // kept while it is hidden.
    if (!visible) return
    val scope = rememberCoroutineScope()
    // Every event gets its own launched coroutine, so two quick events can run in the handler at
    // the same time.
    val send: (ChangeMailEvent) -> Unit = { event -> scope.launch { onEvent(event) } }
    val focusManager = LocalFocusManager.current
    // Starts false and is never reset, so it records whether the new-address field has ever held
    // focus during this composition.
    val wasFocused = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
        BackNavigationBar(stringResource(R.string.editProfile_change_email)) { send(ChangeMailSimpleAction.idleAction) }
        VerticalSpacer(24.dp)
        // The empty onValueChange means this field always shows uiState.oldEmail, whatever is
        // typed.
        FormTextField(Modifier.fillMaxWidth(), labelRes = R.string.change_mail_current_email, onValueChange = {}, value = uiState.oldEmail, inputTag = "input_old_mail")
        VerticalSpacer(24.dp)
        // The shown text comes only from uiState.newEmail, so typed text appears only after
        // OnEmailChange is handled and the state returns the new value.
        FormTextField(
            modifier = Modifier.fillMaxWidth().onFocusChanged {
                // A callback with an unfocused state before any focus sends nothing. For example,
                // focus sets the flag, then leaving sends dismissAction, and every later focus
                // loss sends it again.
                if (it.isFocused) wasFocused.value = true else if (wasFocused.value) send(ChangeMailSimpleAction.dismissAction)
            },
            labelRes = R.string.change_mail_new_email,
            error = textOf(uiState.newEmailValidationError),
            onValueChange = { send(OnEmailChange(it)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            value = uiState.newEmail,
            inputTag = "input_email",
            errorTag = "error_input_email",
        )
        VerticalSpacer(24.dp)
        // While loading, the submit button is removed, so it cannot be pressed again until
        // isLoading turns false.
        if (uiState.isLoading) {
            CircularProgressIndicator()
        } else {
            // A new handler is built from the focus manager and send on every click.
            Button(onClick = { ClearFocusHandler(focusManager, send, 1).invoke() }, modifier = Modifier.fillMaxWidth().testTag("button_submit")) {
                Text(stringResource(R.string.change_mail_submit))
            }
        }
        VerticalSpacer(32.dp)
    }
}
