/*
 * Two controls are emitted with no layout of their own, so the caller's column places them: a text
 * field bound to the state's code and a full-width verify button, both tagged for UI tests.
 */
package app.poidetails

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.verification.OnCodeChange
import app.verification.VerificationChoice
import app.verification.VerificationEvent
import app.verification.VerificationPassState
import com.cedarfair.dorneypark.R

/** The pass verification's code entry (the resend area draws it for a texted code): the code typed and its check. */
object CodeEntryContent {
    @JvmStatic
    @Composable
    fun draw(state: VerificationPassState, submitAction: (VerificationEvent) -> Unit) {
        // The field shows only state.code; each edit goes out as OnCodeChange and appears once the
        // state holding it comes back.
        OutlinedTextField(
            value = state.code, onValueChange = { submitAction(OnCodeChange(it)) },
            label = { Text(stringResource(R.string.wallet_lookup_verification_code)) },
            modifier = Modifier.fillMaxWidth().testTag("input_code"),
        )
        // The button sends VerificationChoice.Choice3, which carries no code.
        Button(onClick = { submitAction(VerificationChoice.Choice3) }, modifier = Modifier.fillMaxWidth().testTag("button_verify")) {
            Text(stringResource(R.string.wallet_lookup_next))
        }
    }
}
