/*
 * Renders the checkout review-order step. ReviewOrderScreen collects the view model's state flow
 * and hands that state, plus the view model's actionHandler, to CheckoutReviewOrderScreen. That
 * screen reads the focus manager once and wraps CheckoutReviewOrderContent in a full-screen
 * loading container. The content keeps no state of its own except the last confirmed e-mail: every
 * input becomes a review-order action sent through onEvent, and the next state emitted by the view
 * model redraws the screen. PayButton's enabled flag is derived from that same state alone.
 */
@file:JvmName("MainScreensKt")
@file:JvmMultifileClass

package composables

// The checkout review-order screen.

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.TextButton
import androidx.compose.material3.Button
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.hilt.navigation.compose.hiltViewModel
import app.checkout.reviewOrder.ReviewOrderAction as ReviewOrderEvent
import app.checkout.reviewOrder.AddNewCardAction
import app.checkout.reviewOrder.BackAction
import app.checkout.reviewOrder.OnCvcChangeAction
import app.checkout.reviewOrder.OnEmailChangeAction
import app.checkout.reviewOrder.PlaceOrderAction
import app.checkout.reviewOrder.SaveCardDataAction
import app.checkout.reviewOrder.SelectPaymentMethodAction
import app.checkout.reviewOrder.UpdateCardComponentStateAction
import app.checkout.reviewOrder.ValidateEmailAction
import app.poidetails.AppTheme
import com.zenvinix.mobile.cedarfair.checkout.screens.revieworder.ReviewOrderViewModel
import app.checkout.reviewOrder.ReviewOrderState
import com.bumptech.glide.c_2
import com.cedarfair.dorneypark.R
import components.EmailInputField
import components.LoadingContainer
import components.NewCardPayment
import components.ShoppingCartSummary
import components.StoredPaymentMethodCard
import forms.FormField as InputFieldState
import spacing.HorizontalSpacer
import app.components.VerticalSpacer

/**
 * Checkout review order content: cart summary, e-mail input, payment method selection and the action row.
 *
 * @param state ReviewOrderState
 * @param onEvent Callback to handle events
 * @param focusManager FocusManager passed on to the input fields
 */
@Composable
fun CheckoutReviewOrderContent(
    state: ReviewOrderState,
    onEvent: (ReviewOrderEvent) -> Unit,
    focusManager: FocusManager,
) {
    var lastEmail by remember { mutableStateOf("") }

    // The whole form scrolls vertically, so on a short screen the cancel and pay row is reached by
    // scrolling.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize(),
    ) {
        c_2.b(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            textRes = R.string.checkout_review_order_title,
            fontSize = 26.sp,
            textAlign = TextAlign.Center,
        )
        VerticalSpacer(8.dp)
        // Theme colours are stored as numbers and turned into Compose colours with toULong, as
        // everywhere else on this screen.
        Text(
            text = stringResource(id = R.string.checkout_review_order_subtitle),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            color = Color(AppTheme.colors.textSecondary.toULong()),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodySmall.copy(fontSize = 16.sp),
        )
        VerticalSpacer(28.dp)
        // With a null cart no summary is drawn, but the spacers around it stay, leaving a 28 dp
        // plus 24 dp gap of 52 dp.
        state.shoppingCart?.let { shoppingCart ->
            ShoppingCartSummary(
                modifier = Modifier.padding(horizontal = 24.dp),
                shoppingCart = shoppingCart,
            )
        }
        VerticalSpacer(24.dp)
        Text(
            text = stringResource(id = R.string.checkout_review_order_email_sublabel),
            modifier = Modifier.padding(horizontal = 24.dp),
            color = Color(AppTheme.colors.textSecondary.toULong()),
            style = AppTheme.typography.bodySmall,
        )
        VerticalSpacer(24.dp)
        // The field is disabled while a payment is processing. Each reported value becomes
        // OnEmailChangeAction, and validation is requested separately, only on confirmation.
        EmailInputField(
            modifier = Modifier.padding(horizontal = 24.dp),
            state = state.email,
            enabled = !state.isProcessingPayment,
            focusManager = focusManager,
            onValueChange = remember(onEvent) { { onEvent(OnEmailChangeAction(it)) } },
            onEmailConfirmed = { email ->
                if (email != lastEmail) {
                    lastEmail = email
                    onEvent(ValidateEmailAction(email))
                }
            },
        )
        VerticalSpacer(40.dp)
        // A 1 dp divider that, unlike the padded elements around it, spans the full width.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color(AppTheme.colors.divider.toULong()), RectangleShape),
        )
        VerticalSpacer(40.dp)
        // The stored card list is shown only when stored methods exist and "add new card" has not
        // been chosen. Otherwise the new card form is shown.
        if (state.storedPaymentMethods.isNotEmpty() && !state.isAddNewCardSelected) {
            c_2.b(
                modifier = Modifier.padding(horizontal = 24.dp),
                textRes = R.string.checkout_review_order_select_payment_method_title,
            )
            Text(
                text = stringResource(id = R.string.checkout_review_order_select_payment_method_subtitle),
                modifier = Modifier.padding(horizontal = 24.dp),
                style = AppTheme.typography.bodyMedium.copy(color = Color(AppTheme.colors.textSecondary.toULong()), fontSize = 14.sp),
            )
            VerticalSpacer(32.dp)
            // One card is drawn per stored method, each followed by 24 dp of space.
            for (item in state.storedPaymentMethods) {
                val selected = state.selectedPaymentMethod
                // Only the selected stored card keeps its CVC input; the others start empty.
                val cvc = if (item == selected?.storedPaymentMethod) {
                    // The non-null assertion holds because this branch is reached only when the
                    // item matched selected's stored payment method, which requires selected to be
                    // non-null.
                    selected!!.cvc
                } else {
                    // A fresh empty field is built on every recomposition. Only the selected card
                    // therefore shows a CVC held in state.
                    InputFieldState("")
                }
                // Selection uses ==, so a stored method counts as selected when it equals the
                // selected one, not only when it is the same instance.
                val isSelected = item == selected?.storedPaymentMethod
                // OnCvcChangeAction carries only the new text, not the card it came from.
                StoredPaymentMethodCard(
                    paymentMethod = item,
                    isSelected = isSelected,
                    cvc = cvc,
                    focusManager = focusManager,
                    onCvcChange = remember(onEvent) { { onEvent(OnCvcChangeAction(it)) } },
                    onSelect = { paymentMethod ->
                        if (paymentMethod != state.selectedPaymentMethod?.storedPaymentMethod) {
                            // A tap on the card that is already selected sends nothing. Only a
                            // change of card produces SelectPaymentMethodAction.
                            onEvent(SelectPaymentMethodAction(paymentMethod))
                        }
                    },
                )
                VerticalSpacer(24.dp)
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 60.dp, end = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconTextButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.add_new_card),
                    icon = { Icon(imageVector = Icons.Default.Add, contentDescription = null) },
                    onClick = remember(onEvent) { { onEvent(AddNewCardAction.INSTANCE) } },
                )
            }
        } else {
            // Typing in the card form sends UpdateCardComponentStateAction. A component state
            // change passes its two values on together in SaveCardDataAction.
            NewCardPayment(
                paymentMethod = state.paymentMethod,
                isProcessing = state.isProcessingPayment,
                onCardDetailsChange = remember(onEvent) { { onEvent(UpdateCardComponentStateAction(it)) } },
                onComponentStateChange = remember(onEvent) {
                    { first, second -> onEvent(SaveCardDataAction(first, second)) }
                },
            )
        }
        VerticalSpacer(31.dp)
        // The action row is right-aligned: cancel first, then the pay button 24 dp to its right.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Cancel sends BackAction and leaves navigation to the view model.
            PlainTextButton(
                text = stringResource(id = R.string.checkout_review_order_cancel),
                onClick = remember(onEvent) { { onEvent(BackAction.INSTANCE) } },
            )
            HorizontalSpacer(24.dp)
            // The pay button is wrapped so that it shows a loading state while the payment is in
            // progress.
            LoadingContainer(isLoading = state.isProcessingPayment) {
                // PayButton gets the whole state because its enabled rule reads the e-mail, the
                // card choice and the processing flag.
                PayButton(state = state, onEvent = onEvent)
            }
        }
        VerticalSpacer(40.dp)
    }
}

/**
 * Checkout review order screen with a loading state.
 *
 * @param state ReviewOrderState
 * @param onEvent Callback to handle events
 */
@Composable
fun CheckoutReviewOrderScreen(
    state: ReviewOrderState,
    onEvent: (ReviewOrderEvent) -> Unit,
) {
    // Read once here, the same focus manager goes to the e-mail field and to every stored card's
    // CVC input.
    val focusManager = LocalFocusManager.current

    // This container follows isLoading for the whole screen, while the pay button's container
    // follows isProcessingPayment. These are two separate flags.
    LoadingContainer(
        modifier = Modifier.fillMaxSize(),
        isLoading = state.isLoading,
    ) {
        CheckoutReviewOrderContent(state = state, onEvent = onEvent, focusManager = focusManager)
    }
}

/** A text button with its icon before the text. */
@Composable
fun IconTextButton(modifier: Modifier = Modifier, text: String, icon: @Composable RowScope.() -> Unit, onClick: () -> Unit) {
    // The TextButton lays out its content in a row, so the icon, drawn first, sits to the left of
    // the text.
    TextButton(onClick = onClick, modifier = modifier) {
        icon()
        Text(text)
    }
}

/**
 * The review order's pay button: enabled once the e-mail is valid and the card is complete (the stored card picked
 * with a valid security code, or the new card's form), and not while paying; it places the order.
 */
@Composable
fun PayButton(state: ReviewOrderState, onEvent: (ReviewOrderEvent) -> Unit) {
    // Stored is null when "add new card" is chosen or when no method is selected. In both cases
    // the new card form's validity is used instead.
    val stored = state.selectedPaymentMethod?.takeIf { !state.isAddNewCardSelected }
    // Example: a valid e-mail with a selected stored card whose CVC is invalid gives false,
    // whatever the card form says. A valid e-mail with "add new card" chosen and a valid form
    // gives true, unless a payment is already processing.
    val ready = state.email.isValid && (stored?.cvc?.isValid ?: state.isCardFormValid) && !state.isProcessingPayment
    // The test tag lets UI tests find the pay button.
    Button(onClick = { onEvent(PlaceOrderAction.INSTANCE) }, modifier = Modifier.testTag("button_pay"), enabled = ready) {
        Text(stringResource(R.string.pay))
    }
}

/** The review-order route: its view model's state, its actions to the view model. */
@Composable
fun ReviewOrderScreen(model: ReviewOrderViewModel = hiltViewModel()) {
    // The screen recomposes whenever the view model's state flow emits a new value.
    val state by model.stateFlow.collectAsState()
    CheckoutReviewOrderScreen(state = state, onEvent = model.actionHandler)
}
