package app.poidetails

// The About This App route, moved out of PoiDetailsKt.kt (its screen handed the view model's action handler), and its
// screen showAboutScreen (missing; written from its callers): a top bar whose back sends AboutThisAppDefaults, over
// the state's entries.

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import aboutitems.AboutThisAppEntry
import androidx.hilt.navigation.compose.hiltViewModel
import app.about.AboutThisAppAction
import app.about.AboutThisAppDefaults
import app.about.AboutThisAppState
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.view.aboutthisapp.AboutThisAppViewModel
import composables.g0_2

@Composable
internal fun aboutThisAppScreen() {
    val viewModel: AboutThisAppViewModel = hiltViewModel()
    val state by viewModel.state.collectAsState()
    showAboutScreen(state, viewModel.actionHandler)
}

@Composable
fun showAboutScreen(state: AboutThisAppState, action: (AboutThisAppAction) -> Unit) {
    Column(Modifier.fillMaxSize()) {
        g0_2.c(title = stringResource(R.string.account_about_this_app), onBack = { action(AboutThisAppDefaults.INSTANCE) })
        state.items.forEach { entry ->
            val label = when (entry as AboutThisAppEntry) {
                AboutThisAppEntry.PRIVACY_POLICY -> R.string.about_privacy_policy
                AboutThisAppEntry.TERMS_AND_CONDITIONS -> R.string.about_terms_and_conditions
            }
            Text(stringResource(label), Modifier.padding(horizontal = 24.dp, vertical = 12.dp))
        }
    }
}
