package app.auth.signup

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.cedarfair.dorneypark.R
import signup.SignUpAction
import signup.SignUpEvent
import signup.SignUpState

/**
 * The sign-up form's button: it checks the form (Submit) and registers the account
 * (SendCode), after which the registration asks for the mailed code.
 */
@Composable
fun SignUpButtonContent(state: SignUpState, onAction: (SignUpEvent) -> Unit) {
    if (state.isLoading) {
        CircularProgressIndicator()
        return
    }
    Button(
        onClick = {
            onAction(SignUpAction.Submit)
            onAction(SignUpAction.SendCode)
        },
        modifier = Modifier.fillMaxWidth().testTag("button_sign_up"),
    ) {
        Text(stringResource(R.string.sign_up))
    }
}
