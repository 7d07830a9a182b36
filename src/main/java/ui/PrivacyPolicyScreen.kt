package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cedarfair.dorneypark.R
import composables.g0_2
import wallet.status.Idle
import wallet.status.WalletStatus

/** The privacy policy screen (missing; written from PrivacyPolicyRoute): a top bar whose back sends [Idle], over the centred title. */
@Composable
fun PrivacyPolicyScreen(onEvent: (WalletStatus) -> Unit) {
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        g0_2.c(title = stringResource(R.string.about_privacy_policy), onBack = { onEvent(Idle.INSTANCE) })
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.about_privacy_policy))
        }
    }
}
