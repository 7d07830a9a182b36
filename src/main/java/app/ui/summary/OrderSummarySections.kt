/*
 * Renders the order summary from a read-only OrderSummaryState and reports every user interaction
 * as an action object through one onAction callback, so all state changes happen wherever those
 * actions are handled. OrderSummaryDetails lists the tickets. OrderSummaryFooter decides whether
 * the guest sign-up form and its create-account button appear. SignUpForm builds its fields
 * through SignUpField, and each field sends a change action as text is typed and a ValidateField
 * action on the keyboard's Done. Only the raw birthday text is held locally; every other field
 * value is read back from the state.
 */
package app.ui.summary

// The order summary's sections (called by app/ui/screens/OrderSummaryScreen.kt): the order's tickets, and the footer
// with a guest's account form and the ways on.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.checkout.screens.BackToShopping
import app.checkout.screens.GoToWallet
import app.checkout.screens.OnBirthdayChange
import app.checkout.screens.OnConfirmPasswordChange
import app.checkout.screens.OnCreateAccountClick
import app.checkout.screens.OnEmailChange
import app.checkout.screens.OnFirstNameChange
import app.checkout.screens.OnLastNameChange
import app.checkout.screens.OnPasswordChange
import app.checkout.screens.OnTicketClick
import app.checkout.screens.OrderSummaryField
import app.checkout.screens.OrderSummaryState
import app.checkout.screens.ToggleNewsletterCheckbox
import app.checkout.screens.ValidateField
import app.tickets2.Ticket
import com.cedarfair.dorneypark.R
import dates.BirthdayDate
import forms.FormField
import ui.text.IdTextResource

/** The order's tickets, each opening its details. */
@Composable
fun OrderSummaryDetails(state: OrderSummaryState, onAction: (Any) -> Unit) {
    Column(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.checkout_order_summary))
        // filterIsInstance keeps only entries that are Ticket and silently skips any others; an
        // empty list leaves just the heading.
        for (ticket in state.paymentTickets.filterIsInstance<Ticket>()) {
            // The tag joins "ticket_" with the ticket id, so an id of 42 gives "ticket_42".
            Column(Modifier.fillMaxWidth().clickable { onAction(OnTicketClick(ticket)) }.testTag("ticket_" + ticket.id)) {
                Text(ticket.name)
                Text(ticket.barcode)
            }
            HorizontalDivider()
        }
    }
}

/** A guest's account form (shown once asked for), then back to shopping or on to the wallet. */
@Composable
fun OrderSummaryFooter(state: OrderSummaryState, onAction: (Any) -> Unit) {
    Column(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp)) {
        // A logged-in user sees only the two navigation buttons; the form and the create-account
        // button are for guests only.
        if (!state.isUserLoggedIn) {
            if (state.isSignUpFormVisible) SignUpForm(state, onAction)
            // With the form shown, every field must be valid and the confirmation must match the
            // password before the account is created.
            val ready = !state.isSignUpFormVisible || (state.firstName.isValid && state.lastName.isValid &&
                state.birthday.isValid && state.email.isValid && state.password.isValid && state.confirmPassword.value == state.password.value)
            // With the form hidden, ready is true and the button sends the same
            // OnCreateAccountClick as with the form shown. It is also disabled while
            // isSignUpLoading is true, so repeated taps cannot send a second click until loading
            // ends.
            Button(onClick = { onAction(OnCreateAccountClick.INSTANCE) }, Modifier.testTag("button_create_account"),
                enabled = ready && !state.isSignUpLoading) {
                Text(stringResource(R.string.checkout_order_summary_create_account))
            }
        }
        // This row is shown to every user, logged in or not.
        Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)) {
            OutlinedButton(onClick = { onAction(BackToShopping.INSTANCE) }) { Text(stringResource(R.string.checkout_order_summary_back_to_shopping)) }
            Button(onClick = { onAction(GoToWallet.INSTANCE) }) { Text(stringResource(R.string.checkout_order_summary_go_to_wallet)) }
        }
    }
}

/**
 * Emits its fields straight into the footer's Column, in this order.
 */
@Composable
private fun SignUpForm(state: OrderSummaryState, onAction: (Any) -> Unit) {
    // Validation is requested per field, and only on Done, not on each keystroke;
    // OrderSummaryField names the field to check.
    SignUpField(state.firstName, R.string.signUp_name_label, "input_first_name", { onAction(OnFirstNameChange(it)) }) { onAction(ValidateField(OrderSummaryField.FIRST_NAME)) }
    SignUpField(state.lastName, R.string.signUp_lastName_label, "input_last_name", { onAction(OnLastNameChange(it)) }) { onAction(ValidateField(OrderSummaryField.LAST_NAME)) }
    // The typed text is kept here because the state holds only the parsed BirthdayDate, not the
    // string. Being remembered, it is lost when the form leaves composition, for example when
    // isSignUpFormVisible turns false.
    var birthday by remember { mutableStateOf("") }
    // An error appears only when errorMessage is an IdTextResource; any other type or null shows
    // none.
    val birthdayError = (state.birthday.errorMessage as? IdTextResource)?.let { stringResource(it.resourceId) }
    OutlinedTextField(birthday, { text ->
        birthday = text
        // Each keystroke parses the text as it stands, including partial input, and passes on
        // whatever parse returns.
        onAction(OnBirthdayChange(BirthdayDate.parse(text)))
    }, Modifier.fillMaxWidth().testTag("input_birthday"), label = { Text(stringResource(R.string.signUp_birthday_hint)) },
        isError = birthdayError != null, supportingText = birthdayError?.let { { Text(it) } },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onAction(ValidateField(OrderSummaryField.BIRTHDAY)) }))
    SignUpField(state.email, R.string.signUp_email_label, "input_email", { onAction(OnEmailChange(it)) }) { onAction(ValidateField(OrderSummaryField.EMAIL)) }
    SignUpField(state.password, R.string.signUp_password_label, "input_password", { onAction(OnPasswordChange(it)) }) { onAction(ValidateField(OrderSummaryField.PASSWORD)) }
    // The match with the password is also checked separately by the footer's ready test.
    SignUpField(state.confirmPassword, R.string.checkout_order_summary_confirm_password, "input_confirm_password", { onAction(OnConfirmPasswordChange(it)) }) { onAction(ValidateField(OrderSummaryField.CONFIRM_PASSWORD)) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(state.isNewsletterChecked, { onAction(ToggleNewsletterCheckbox(it)) })
        Text(stringResource(R.string.signUp_subscribeCopy_checkBox))
    }
}

/** A form field: its value typed in, checked when done, with its error (errorRes -1 is none). */
@Composable
private fun SignUpField(field: FormField, label: Int, tag: String, onChange: (String) -> Unit, onDone: () -> Unit) {
    // isError and supportingText both test errorRes > 0, so zero or any negative value shows no
    // error.
    OutlinedTextField(field.value as String, onChange, Modifier.fillMaxWidth().testTag(tag), label = { Text(stringResource(label)) },
        isError = field.errorRes > 0, supportingText = if (field.errorRes > 0) { { Text(stringResource(field.errorRes)) } } else null,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done), keyboardActions = KeyboardActions(onDone = { onDone() }))
}
