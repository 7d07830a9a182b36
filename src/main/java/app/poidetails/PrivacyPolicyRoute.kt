/*
 * Gets the privacy policy screen's view model through Hilt and renders the screen, sending each of
 * its events to the model's action handler.
 */
package app.poidetails

// The privacy policy's route.

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.zenvinix.mobile.cedarfair.view.privacypolicy.PrivacyPolicyViewModel
import ui.PrivacyPolicyScreen

@Composable
fun PrivacyPolicyRoute() {
    val model = hiltViewModel<PrivacyPolicyViewModel>()
    PrivacyPolicyScreen(onEvent = model.actionHandler)
}
