/*
 * Shows the splash full screen, collecting the splash view model's state and handing it, with the
 * view model's action handler, to the splash content composable.
 */
package fu

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.hilt.navigation.compose.hiltViewModel
import com.zenvinix.mobile.cedarfair.view.splash.SplashViewModel
import composables.SplashScreen as SplashContent

/** The splash: its view model's state, shown full screen. */
@Composable
fun SplashScreen(viewModel: SplashViewModel = hiltViewModel()) {
    // Collected as Compose state, so each new uiState value recomposes the content below.
    val state by viewModel.uiState.collectAsState()
    Surface(Modifier.fillMaxSize().testTag("splash")) {
        SplashContent(viewModel.actionHandler, state)
    }
}
