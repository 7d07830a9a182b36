/*
 * Renders three stages from the view model's state: a spinner while loading, then the text and
 * e-mail send buttons naming their contact before a code is sent, then the code entry and resend
 * area. The error line and the support call, support e-mail and back buttons show in every stage.
 * All taps go through actionHandler as VerificationChoice values. SupportEffect events go to
 * SupportEffectHandler with the screen's context.
 */
package com.zenvinix.mobile.cedarfair.wallet.lookup.verification

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.verification.SupportEffect
import app.verification.SupportEffectHandler
import app.verification.ResendCodeButton
import app.verification.VerificationChoice
import com.cedarfair.dorneypark.R

/**
 * The pass verification (the graph's `verification/{ticketId}?...`): a
 * code by text or by e-mail to the holder, then the code, its check and a resend (the compiled ResendCodeButton); support
 * by phone and e-mail (the view model's effects go to the system through SupportEffectHandler) and back.
 */
@Composable
fun VerificationPassScreen() {
    val viewModel = hiltViewModel<VerificationPassViewModel>()
    val state by viewModel.stateFlow.collectAsState()
    val context = LocalContext.current
    // Keyed on the view model, so the collector starts once; events other than SupportEffect are
    // dropped here.
    LaunchedEffect(viewModel) {
        @Suppress("UNCHECKED_CAST")
        val handler = SupportEffectHandler(context, null) as suspend (SupportEffect) -> Unit
        viewModel.events.collect { effect -> if (effect is SupportEffect) handler(effect) }
    }
    val onAction = viewModel.actionHandler
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        // isLoading is checked first, so during a send the code entry is hidden even though
        // isCodeSent is already true; a resend, for example, hides the entry until the new send
        // returns.
        if (state.isLoading) {
            CircularProgressIndicator(Modifier.padding(24.dp).testTag("progress_verification"))
        } else if (!state.isCodeSent) {
            Button(onClick = { onAction(VerificationChoice.Choice1) }, modifier = Modifier.fillMaxWidth().testTag("button_text_code")) {
                // orEmpty keeps the formatted text valid when no phone was passed, leaving the
                // number's place empty.
                Text(stringResource(R.string.wallet_lookup_verification_sms_copy, state.phoneNumber.orEmpty()))
            }
            Button(onClick = { onAction(VerificationChoice.Choice2) }, modifier = Modifier.fillMaxWidth().testTag("button_email_code")) {
                Text("Receive code via email to the email address ending with " + state.email.orEmpty())
            }
        } else {
            // the compiled resend area: the code's entry (kind 1), then resend, closed while its countdown runs (kind 0)
            (ResendCodeButton(state, onAction, 1) as @Composable () -> Unit)()
            (ResendCodeButton(state, onAction, 0) as @Composable () -> Unit)()
        }
        // Shown under whichever stage is active; a null message hides it.
        state.errorMessage?.let { Text(it, Modifier.testTag("label_error")) }
        TextButton(onClick = { onAction(VerificationChoice.Choice6) }) { Text(stringResource(R.string.wallet_pass_not_found_call)) }
        TextButton(onClick = { onAction(VerificationChoice.Choice7) }) { Text(stringResource(R.string.wallet_pass_not_found_email)) }
        TextButton(onClick = { onAction(VerificationChoice.Choice5) }) { Text(stringResource(R.string.wallet_remove_ticket_cancel)) }
    }
}
