/*
 * Draws the stored card edit and delete screens in Compose. Each route composable gets its Hilt
 * view model, collects its stateFlow as state, and sends taps and typing back through the view
 * model's actionHandler. The editor sends a change action on each edit and a ValidateField when a
 * field loses focus. Values, errors and the result of save, delete or cancel all come back through
 * state owned by the view model.
 */
package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.editcard.EditCardAction
import app.editcard.EditCardField
import app.editcard.EditCardSimpleAction
import app.editcard.EditStoredCardState
import app.editcard.OnCardholderNameChange
import app.editcard.OnCvcChange
import app.editcard.OnExpirationDateChange
import app.editcard.ValidateField
import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.delete.DeleteStoredCardViewModel
import com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.edit.EditStoredCardViewModel
import deletecard.DeleteCardAction
import forms.FormField

/**
 * The wallet pay tab's stored-card screens, on the graph's `editStoredCard/{ARG_CARD_ID}` and
 * `deleteStoredCard/{ARG_CARD_ID}`.
 */
object AppScreens {

    /** The editor (the name that the compiled screen switch calls): the card, its three fields (each checked as it loses the focus), save and cancel. */
    @Composable
    fun EditStoredCardScreen(state: EditStoredCardState, onAction: (EditCardAction) -> Unit) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            // cardLine gives an empty label while the state has no payment method.
            Text(cardLine(state.paymentMethod), Modifier.testTag("label_card"))
            CardField(state.cardholderName, R.string.checkout_payment_methods_holder, EditCardField.CARDHOLDER_NAME, onAction) { OnCardholderNameChange(it) }
            // an expiry longer than MMYY is not taken
            CardField(state.expirationDate, R.string.checkout_payment_methods_expiration, EditCardField.EXPIRATION_DATE, onAction) {
                // Returning null sends no action, and the shown value comes only from state, so
                // the edit is dropped. Typing a fifth digit after "1225" leaves "1225".
                if (it.length <= 4) OnExpirationDateChange(it) else null
            }
            CardField(state.cvc, R.string.checkout_payment_methods_cvc, EditCardField.CVC, onAction) { OnCvcChange(it) }
            // Submit only sends the action; any checks on the fields happen in the view model.
            Button(onClick = { onAction(EditCardSimpleAction.submitAction) }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.editProfile_save)) }
            TextButton(onClick = { onAction(EditCardSimpleAction.cancelAction) }, modifier = Modifier.testTag("button_cancel")) {
                Text(stringResource(R.string.wallet_remove_ticket_cancel))
            }
        }
    }

    /**
     * One outlined field bound to a FormField: it shows the value (empty when null) and turns on
     * the error look and message whenever errorRes is not -1. An edit goes through change, and a
     * null result sends nothing. Its test tag uses the field enum's name, for example input_CVC.
     */
    @Composable
    private fun CardField(field: FormField, label: Int, name: EditCardField, onAction: (EditCardAction) -> Unit, change: (String) -> EditCardAction?) {
        // Remembers whether the field had focus, so validation fires only when focus is actually
        // lost, not on the first unfocused callback.
        val focused = remember { mutableStateOf(false) }
        OutlinedTextField(
            value = field.value as String? ?: "",
            onValueChange = { value -> change(value)?.let(onAction) },
            label = { Text(stringResource(label)) },
            isError = field.errorRes != -1,
            supportingText = { if (field.errorRes != -1) Text(stringResource(field.errorRes)) },
            modifier = Modifier.fillMaxWidth().testTag("input_$name").onFocusChanged {
                // Only a focused-to-unfocused change sends ValidateField for this field.
                if (focused.value && !it.isFocused) onAction(ValidateField(name))
                // Updated after the check, so the check compares against the previous focus.
                focused.value = it.isFocused
            },
        )
    }
}

/** A stored card as the pay tab lists it: its brand and last four digits. */
private fun cardLine(card: StoredPaymentMethod?): String =
    card?.let { "${it.brand.orEmpty()} \u2022\u2022\u2022\u2022 ${it.lastFour.orEmpty()}" }.orEmpty()

/** The stored card editor on its route. */
@Composable
fun EditStoredCardContent() {
    val viewModel = hiltViewModel<EditStoredCardViewModel>()
    // Collecting as state recomposes the editor whenever the view model emits a new state.
    val state by viewModel.stateFlow.collectAsState()
    AppScreens.EditStoredCardScreen(state, viewModel.actionHandler)
}

/** The stored card's delete confirmation on its route: the card once loaded, delete and cancel. */
@Composable
fun DeleteStoredCardContent() {
    val viewModel = hiltViewModel<DeleteStoredCardViewModel>()
    val state by viewModel.stateFlow.collectAsState()
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        // The card label and the delete button appear only once the card has loaded; cancel stays
        // available before that.
        state.paymentMethod?.let { card ->
            Text(cardLine(card), Modifier.testTag("label_card"))
            // Confirm only asks; deleting and leaving the screen are up to the view model.
            Button(onClick = { viewModel.actionHandler(DeleteCardAction.Confirm) }, modifier = Modifier.testTag("button_delete")) {
                Text(stringResource(R.string.wallet_pay_delete))
            }
        }
        TextButton(onClick = { viewModel.actionHandler(DeleteCardAction.Cancel) }, modifier = Modifier.testTag("button_cancel")) {
            Text(stringResource(R.string.wallet_remove_ticket_cancel))
        }
    }
}
