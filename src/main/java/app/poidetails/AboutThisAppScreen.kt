/*
 * The screen's view model comes from Hilt and its state flow is collected here, while
 * showAboutScreen stays stateless: it only draws the state and passes each back press or entry tap
 * to the action handler as an AboutThisAppAction.
 */
package app.poidetails

// The About This App screen; its content is showAboutScreen.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import aboutitems.AboutThisAppEntry
import aboutitems.OnAboutEntryClick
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
    // collectAsState recomposes the screen on each new state the view model emits.
    val state by viewModel.state.collectAsState()
    showAboutScreen(state, viewModel.actionHandler)
}

/** The about screen: a top bar whose back button sends [AboutThisAppDefaults], over the state's entries (a tap opens one). */
@Composable
fun showAboutScreen(state: AboutThisAppState, action: (AboutThisAppAction) -> Unit) {
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        // remember keyed on action keeps one back lambda across recompositions and builds a new
        // one only when the handler changes.
        val onBack = remember(action) { { action(AboutThisAppDefaults.INSTANCE) } }
        g0_2.c(title = stringResource(R.string.account_about_this_app), onBack = onBack)
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            for (entry in state.items) {
                // The label is fixed English text: PRIVACY_POLICY reads Privacy Policy and any
                // other entry Terms and Conditions; each tap sends that entry in
                // OnAboutEntryClick.
                Text(if (entry == AboutThisAppEntry.PRIVACY_POLICY) "Privacy Policy" else "Terms and Conditions", Modifier.clickable { action(OnAboutEntryClick(entry as AboutThisAppEntry)) })
            }
        }
    }
}
