/*
 * The wallet's add-card screen draws from the state that AddStoredCardViewModel publishes and
 * sends each user action back as an AddCardEvent through a single onAction callback.
 * AddStoredCardContent connects the two: it obtains the view model from Hilt, collects its state
 * flow and passes the view model's onAction to the screen. The screen keeps no state of its own.
 * The card component's changes and its output become UpdateCardComponentState and SaveCardData,
 * and the buttons and the alert send the shared CardEventSingleton events.
 */
package cards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.add.AddStoredCardViewModel
import components.NewCardPayment
import wallet.addcard.AddCardEvent
import wallet.addcard.AddStoredCardState
import wallet.addcard.CardEventSingleton
import wallet.addcard.SaveCardData
import wallet.addcard.UpdateCardComponentState

/** The wallet's add card on the graph's `addStoredCard`. */
object AddCardScreens {

    /** The name that the compiled screen switch calls: the card form, save (once the card is complete), cancel, and the error alert. */
    @Composable
    fun AddStoredCardScreen(state: AddStoredCardState, onAction: (AddCardEvent) -> Unit) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            // The form reports two things separately, each change of its component state and its
            // finished output with data, and both go to the view model as events.
            NewCardPayment(state.paymentMethod, state.isLoading, { onAction(UpdateCardComponentState(it)) }) { output, data ->
                onAction(SaveCardData(output, data))
            }
            // Save is enabled only while the form is valid and isLoading is false, so it cannot be
            // pressed again while a save is running.
            Button(onClick = { onAction(CardEventSingleton.submit) }, enabled = state.isCardFormValid && !state.isLoading,
                modifier = Modifier.fillMaxWidth().testTag("button_save")) { Text(stringResource(R.string.editProfile_save)) }
            TextButton(onClick = { onAction(CardEventSingleton.dismiss) }, modifier = Modifier.testTag("button_cancel")) {
                Text(stringResource(R.string.wallet_remove_ticket_cancel))
            }
        }
        if (state.showErrorAlert) {
            // Dismissing the dialog and pressing its OK button both send reset, so either way out
            // of the alert goes through the same event.
            AlertDialog(onDismissRequest = { onAction(CardEventSingleton.reset) }, text = { Text(stringResource(R.string.general_error_message)) },
                confirmButton = { TextButton(onClick = { onAction(CardEventSingleton.reset) }) { Text(stringResource(android.R.string.ok)) } })
        }
    }
}

/** The add card on its route. */
@Composable
fun AddStoredCardContent() {
    val viewModel = hiltViewModel<AddStoredCardViewModel>()
    // collectAsState recomposes the screen each time the view model's state flow emits a new
    // state.
    val state by viewModel.stateFlow.collectAsState()
    AddCardScreens.AddStoredCardScreen(state, viewModel.onAction)
}
