/*
 * Gets the terms screen's view model through Hilt and renders the screen with the model's action
 * handler.
 */
package app.poidetails

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.screens.TermsAndConditionsScreen
import com.zenvinix.mobile.cedarfair.view.tac.TermsAndConditionsViewModel

@Composable
fun TermsAndConditionsContent() {
    val viewModel = hiltViewModel<TermsAndConditionsViewModel>()
    TermsAndConditionsScreen(viewModel.actionHandler)
}
