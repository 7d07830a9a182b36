package app.poidetails

// The privacy policy route, moved out of AppScreens.kt: its view model from the app's factory (the file named koin's
// lookup, which the app does not use), its screen handed the view model's action handler.

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.zenvinix.mobile.cedarfair.view.privacypolicy.PrivacyPolicyViewModel
import ui.PrivacyPolicyScreen

@Composable
fun PrivacyPolicyRoute() {
    val model = hiltViewModel<PrivacyPolicyViewModel>()
    PrivacyPolicyScreen(onEvent = model.actionHandler)
}
