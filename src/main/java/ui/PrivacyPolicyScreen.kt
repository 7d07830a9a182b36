package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import composables.g0_2
import wallet.status.Idle
import wallet.status.WalletStatus

/**
 * The privacy policy screen (its route's view model takes [Idle] as back): a top bar whose
 * back button sends [Idle], over the centred title.
 */
@Composable
fun PrivacyPolicyScreen(onEvent: (WalletStatus) -> Unit) {
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        val onBack = remember(onEvent) { { onEvent(Idle.INSTANCE) } }
        g0_2.c(title = "Privacy Policy", onBack = onBack)
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Text("Privacy Policy")
        }
    }
}
