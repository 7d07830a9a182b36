/*
 * Shows a full-screen terms page: a top bar from g0_2.c with a back action, and below it a column
 * that centres a plain title.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.wallet.callbacks.CallbackEvent
import app.wallet.callbacks.DefaultCallbacks
import composables.g0_2

/** The terms screen: a top bar whose back button sends [DefaultCallbacks], over the centred title. */
@Composable
fun TermsAndConditionsScreen(onBack: ((CallbackEvent) -> Unit)?) {
    // The outer column stacks its children from the top, so the bar always sits above the body.
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // Rebuilt when onBack changes.
        val onNavigateBack = remember(onBack) { { onBack?.invoke(DefaultCallbacks.INSTANCE); Unit } }
        // A null onBack still yields a lambda, so the back button does nothing when no handler is
        // given.
        g0_2.c(title = "Terms and Conditions", onBack = onNavigateBack)
        // This column fills the space left under the bar and centres its text in both directions.
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Text("Terms and Conditions")
        }
    }
}
