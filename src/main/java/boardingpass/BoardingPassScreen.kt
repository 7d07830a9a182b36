/*
 * Renders a single text button whose click passes the close action to the view model's handler.
 * The screen keeps no state of its own.
 */
package boardingpass

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.view.boradingpass.BoardingPassViewModel

/** The boarding-pass screen (the graph's `boardingPass`): its one action, close. */
@Composable
fun BoardingPassScreen() {
    // Resolved through Hilt from the nearest ViewModelStoreOwner, so recompositions reuse one
    // instance.
    val viewModel = hiltViewModel<BoardingPassViewModel>()
    TextButton(onClick = { viewModel.actionHandler(BoardingPassCloseAction) }, modifier = Modifier.testTag("button_close")) {
        // The label comes from the boarding_pass_close string resource.
        Text(stringResource(R.string.boarding_pass_close))
    }
}
