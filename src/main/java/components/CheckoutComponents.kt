package components

// The review order's building blocks (used by composables/
// MainScreensCheckout.kt and the order confirmation's route, app/ui3/OrderConfirmationRoute.kt): the cart's summary, the
// e-mail field, a stored card, the new card's form, the loading frame and the order confirmation. The card processor's own card view is not served: the new card's form is a plain form that hands on the card
// as the processor's form would (its output and the payment component's JSON).

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import cart.CartItemDetails
import com.adyen.checkout.card.CardOutputData
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod
import com.cedarfair.dorneypark.R
import confirmation.ContinueClick
import confirmation.OrderConfirmationAction
import forms.FormField
import java.util.Locale
import org.json.JSONObject

/** The cart's lines (name and quantity, their price) and its total, in dollars. */
@Composable
fun ShoppingCartSummary(modifier: Modifier = Modifier, shoppingCart: CartItemDetails) {
    Column(modifier.fillMaxWidth()) {
        shoppingCart.items.forEach { line ->
            val price = (line.price?.value?.toDouble() ?: 0.0) * line.quantity
            PriceRow(stringResource(R.string.checkout_review_order_item_title, line.name.orEmpty(), line.quantity), price)
            HorizontalDivider()
        }
        PriceRow(stringResource(R.string.checkout_review_order_items_total_title), shoppingCart.totalPrice ?: 0.0)
    }
}

@Composable
private fun PriceRow(title: String, price: Double) {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(title)
        Text("$" + String.format(Locale.US, "%.2f", price))
    }
}

/** The e-mail field: its error shows under it; the address is confirmed on Done and when the field loses focus. */
@Composable
fun EmailInputField(
    modifier: Modifier = Modifier,
    state: FormField,
    enabled: Boolean,
    focusManager: FocusManager,
    onValueChange: (String) -> Unit,
    onEmailConfirmed: (String) -> Unit,
) {
    var focused by remember { mutableStateOf(false) }
    val value = state.value as String
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth().testTag("input_email").onFocusChanged {
            if (focused && !it.isFocused) onEmailConfirmed(value)
            focused = it.isFocused
        },
        enabled = enabled,
        label = { Text(stringResource(R.string.sign_in_email)) },
        isError = state.errorRes != -1,
        supportingText = if (state.errorRes != -1) ({ Text(stringResource(state.errorRes)) }) else null,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = {
            onEmailConfirmed(value)
            focusManager.clearFocus()
        }),
    )
}

/** A stored card to pick (brand, last four digits, expiry); picked, it asks for its security code. */
@Composable
fun StoredPaymentMethodCard(
    paymentMethod: StoredPaymentMethod,
    isSelected: Boolean,
    cvc: FormField,
    focusManager: FocusManager,
    onCvcChange: (String) -> Unit,
    onSelect: (StoredPaymentMethod) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected = isSelected, onClick = { onSelect(paymentMethod) }, modifier = Modifier.testTag("radio_stored_card"))
            Text("${paymentMethod.brand} •••• ${paymentMethod.lastFour}  ${paymentMethod.expiryMonth}/${paymentMethod.expiryYear}")
        }
        if (isSelected) {
            OutlinedTextField(
                value = cvc.value as String,
                onValueChange = onCvcChange,
                modifier = Modifier.fillMaxWidth().testTag("input_cvc"),
                label = { Text(stringResource(R.string.checkout_payment_methods_cvc)) },
                isError = cvc.errorRes != -1,
                supportingText = if (cvc.errorRes != -1) ({ Text(stringResource(cvc.errorRes)) }) else null,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            )
        }
    }
}

/**
 * The new card's form: number, expiry (MM/YY), security code and holder. Each change hands on whether the card is
 * complete, and the card as the processor's form gives it (its output and the payment component's JSON).
 */
@Composable
fun NewCardPayment(
    paymentMethod: PaymentMethod?,
    isProcessing: Boolean,
    onCardDetailsChange: (Boolean) -> Unit,
    onComponentStateChange: (CardOutputData, JSONObject) -> Unit,
) {
    var number by remember { mutableStateOf("") }
    var expiry by remember { mutableStateOf("") }
    var cvc by remember { mutableStateOf("") }
    var holder by remember { mutableStateOf("") }
    fun changed() {
        val month = expiry.substringBefore('/').toIntOrNull() ?: 0
        val year = expiry.substringAfter('/', "").toIntOrNull()?.let { if (it < 100) 2000 + it else it } ?: 0
        val output = CardOutputData(CardOutputData.FieldState(number), emptyList(),
            CardOutputData.FieldState(CardOutputData.ExpiryDate(month, year)), null)
        val card = JSONObject().put("type", paymentMethod?.type ?: "scheme").put("number", number)
            .put("expiryMonth", String.format(Locale.US, "%02d", month)).put("expiryYear", year.toString())
            .put("cvc", cvc).put("holderName", holder)
        onComponentStateChange(output, JSONObject().put("paymentMethod", card))
        onCardDetailsChange(number.length in 12..19 && number.all(Char::isDigit) && month in 1..12 && year > 0 &&
            cvc.length >= 3 && holder.isNotBlank())
    }
    Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
        CardField(R.string.checkout_payment_methods_card_number, "input_card_number", number, !isProcessing) { number = it; changed() }
        CardField(R.string.checkout_payment_methods_expiration, "input_expiry", expiry, !isProcessing) { expiry = it; changed() }
        CardField(R.string.checkout_payment_methods_cvc, "input_card_cvc", cvc, !isProcessing) { cvc = it; changed() }
        CardField(R.string.checkout_payment_methods_holder, "input_holder", holder, !isProcessing) { holder = it; changed() }
    }
}

@Composable
private fun CardField(label: Int, tag: String, value: String, enabled: Boolean, onValueChange: (String) -> Unit) {
    OutlinedTextField(value = value, onValueChange = onValueChange, modifier = Modifier.fillMaxWidth().testTag(tag), enabled = enabled,
        label = { Text(stringResource(label)) }, singleLine = true)
}

/** Its content, with a progress indicator over it while loading. */
@Composable
fun LoadingContainer(modifier: Modifier = Modifier, isLoading: Boolean, content: @Composable () -> Unit) {
    Box(modifier, contentAlignment = Alignment.Center) {
        content()
        if (isLoading) CircularProgressIndicator()
    }
}

/** The order confirmation: the order is placed; continuing goes on to its summary. */
@Composable
fun orderConfirmation(actionCallback: (OrderConfirmationAction) -> Unit) {
    Column(Modifier.fillMaxSize().padding(24.dp), Arrangement.spacedBy(24.dp, Alignment.CenterVertically), Alignment.CenterHorizontally) {
        Text(stringResource(R.string.checkout_order_confirmation_title))
        Button(onClick = { actionCallback(ContinueClick) }) { Text(stringResource(R.string.checkout_order_confirmation_continue)) }
    }
}
