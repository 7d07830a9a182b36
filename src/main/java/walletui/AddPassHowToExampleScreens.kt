/*
 * Shows the add-pass example text and a close button. Tapping close passes
 * DefaultPlaceholder.INSTANCE to the view model's actionHandler; AddPassFromWalletTest taps it to
 * get from the example back to the form.
 */
package walletui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common2.DefaultPlaceholder
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.wallet.add.example.AddPassHowToExampleViewModel

/** The add-pass form's how-to example (the graph's `add/example`): where the number is, and close. */
object AddPassHowToExampleScreens {

    @Composable
    fun AddPassHowToExampleScreen(modifier: Modifier = Modifier, viewModel: AddPassHowToExampleViewModel) {
        Column(modifier.fillMaxWidth().padding(16.dp)) {
            // Tests find these nodes by their tags, and AddPassFromWalletTest taps button_close,
            // so renaming the tags breaks those lookups.
            Text(stringResource(R.string.wallet_add_pass_example_text), Modifier.testTag("label_example"))
            // the view model's close event
            TextButton(onClick = { viewModel.actionHandler(DefaultPlaceholder.INSTANCE) }, modifier = Modifier.testTag("button_close")) {
                // The button's label reuses the remove-ticket cancel string.
                Text(stringResource(R.string.wallet_remove_ticket_cancel))
            }
        }
    }
}
