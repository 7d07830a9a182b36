/*
 * Shows the shopping cart. The route composable collects the view model's state and reads a
 * redirect from the back stack entry's saved state. It runs the cart's loaders once per model and
 * hands state and intents to CartContent. CartContent picks loading, empty or the cart's lines.
 * The lines view turns each click into an intent for the model, and sets up the Google Pay
 * component whenever the cart's payment method changes. The Google Pay click reads that component
 * through a shared holder.
 */
@file:JvmName("ScreenComposablesKt")
@file:JvmMultifileClass

package app.screens

// The shopping cart screen (the route `ShoppingCartRoute`): the composables that the compiled restart lambdas call as
// ScreenComposablesKt.CartContent (compose/lambdas/ScreenContentLambda, kind 2) and ShoppingCartContent
// (app/cart/actions/CartScreenContent), on the cart view model's intents.

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import android.app.Activity
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.cart.actions.ChangeItemQuantity
import app.cart.actions.CheckoutWithCreditCard
import app.cart.actions.PayWithGooglePay
import app.cart.actions.RedirectEffect
import app.cart.actions.RemoveItem
import app.cart.actions.SaveGooglePayComponent
import app.cart.actions.SavedStateViewModelInitializer
import app.cart.actions.ShoppingCartIntent
import app.cart.actions.ShoppingCartStarter
import app.cart.actions.ShoppingCartState
import app.cart.actions.ShoppingCartUrlLoader
import cart.AddItemRequest
import cart.CartItemDetails
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.googlepay.GooglePayComponent
import com.adyen.checkout.googlepay.GooglePayConfiguration
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.checkout.screens.shoppingcart.ShoppingCartViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/** The cart route: its view model started (cart, sign-in, payment method, then the cart's links), a redirect handed on. */
@Composable
fun ShoppingCartScreen(model: ShoppingCartViewModel = hiltViewModel()) {
    // Each new state from the flow recomposes the screen.
    val state by model.stateFlow.collectAsState()
    // The route's redirect, or the review order's result handed back to this entry's saved state.
    val redirect = (LocalViewModelStoreOwner.current as? NavBackStackEntry)?.savedStateHandle
        ?.getStateFlow<String?>("result_review_order", null)?.collectAsState()?.value
    // Keyed on the model, so the starter and then the URL loader run in one coroutine once, not on
    // recomposition.
    LaunchedEffect(model) {
        ShoppingCartStarter(model).run()
        ShoppingCartUrlLoader(model).run()
    }
    // Keyed on the redirect, so the effect restarts each time the saved result changes. The result
    // is null when the owner is not a back stack entry or no result was set.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(redirect, block = RedirectEffect(model, redirect, null) as suspend CoroutineScope.() -> Unit)
    CartContent(state, model.actionHandler)
}

/** The cart's state: loading, the empty cart, or its lines with the checkout and Google Pay buttons. */
@Composable
fun CartContent(state: ShoppingCartState, onAction: (ShoppingCartIntent) -> Unit) {
    val cart = state.cart
    // Remembered, so the component setup below sees one configuration across recompositions.
    val googlePayConfig = remember { GooglePayConfiguration() }
    when {
        // The spinner shows only while loading with no cart yet. A reload with a cart already
        // present falls through and keeps the lines on screen.
        state.isLoading && cart == null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        // A null cart that is not loading, or a cart with no items, shows the empty text.
        cart == null || cart.items.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.cart_empty))
        }
        else -> ShoppingCartContent(
            cart, 24f, 16f, 24f, googlePayConfig, state.paymentMethod, state.termsUrl, state.privacyUrl,
            onRemoveItem = { onAction(RemoveItem(it)) },
            onChangeItemQuantity = { item, quantity -> onAction(ChangeItemQuantity(item, quantity)) },
            onCheckoutWithCreditCardClick = { onAction(CheckoutWithCreditCard.instance) },
            saveGooglePayComponent = { onAction(SaveGooglePayComponent(it)) },
            onPayWithGooglePayClick = { onAction(PayWithGooglePay.instance) },
        )
    }
}

/**
 * The cart's lines (name, unit price, quantity with its steps, remove), the total, checkout by card and, where the cart
 * offers a Google Pay method, its component (made for the cart and handed to the view model) and express button.
 */
@Composable
fun ShoppingCartContent(
    shoppingCart: CartItemDetails,
    startSpacing: Float,
    middleSpacing: Float,
    endSpacing: Float,
    googlePayConfig: GooglePayConfiguration,
    paymentMethod: PaymentMethod?,
    cartTermsUrl: String,
    cartPrivacyUrl: String,
    onRemoveItem: (AddItemRequest) -> Unit,
    onChangeItemQuantity: (AddItemRequest, Int) -> Unit,
    onCheckoutWithCreditCardClick: () -> Unit,
    saveGooglePayComponent: (GooglePayComponent) -> Unit,
    onPayWithGooglePayClick: () -> Unit,
) {
    val savedStateOwner = LocalSavedStateRegistryOwner.current
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
    // A plain holder, not state, so storing the component does not recompose. The Google Pay click
    // reads whatever it holds at click time.
    val component = remember { Ref.ObjectRef<GooglePayComponent?>() }
    val enabled = remember { mutableStateOf(true) }
    // Terms start unaccepted and, being only remembered, reset when this leaves composition.
    val termsAccepted = remember { mutableStateOf(false) }
    // Restarts when the payment method changes. It gets the holder, the owners, the configuration
    // and the callback that hands the component to the view model.
    LaunchedEffect(paymentMethod) {
        SavedStateViewModelInitializer(component, savedStateOwner, viewModelStoreOwner, paymentMethod, googlePayConfig,
            saveGooglePayComponent, enabled)()
    }
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(start = startSpacing.dp, end = endSpacing.dp),
        verticalArrangement = Arrangement.spacedBy(middleSpacing.dp),
    ) {
        Text(stringResource(R.string.cart_title))
        shoppingCart.items.forEach { line ->
            // The cart's lines carry no limit of their own.
            val item = AddItemRequest(line.code.orEmpty(), line.name.orEmpty(), line.quantity, Int.MAX_VALUE)
            Column(Modifier.fillMaxWidth()) {
                Text(line.name.orEmpty())
                // Two decimals and then the currency code, so 12.5 in USD shows "12.50 USD".
                // String.format uses the default locale, so the separator may be a comma.
                line.price?.value?.let { Text(String.format("%.2f %s", it.toDouble(), it.currencyCode)) }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Minus is disabled at quantity 1, so stepping never asks for 0. From 2 it
                    // sends 1, and removal goes through the remove button.
                    TextButton(onClick = { onChangeItemQuantity(item, line.quantity - 1) }, enabled = line.quantity > 1) { Text("-") }
                    Text(line.quantity.toString())
                    // No upper bound is checked here.
                    TextButton(onClick = { onChangeItemQuantity(item, line.quantity + 1) }) { Text("+") }
                    TextButton(onClick = { onRemoveItem(item) }) { Text(stringResource(R.string.cart_remove)) }
                }
            }
        }
        // The total is formatted to two decimals into the total string; with no total, nothing is
        // shown.
        shoppingCart.totalPrice?.let { Text(stringResource(R.string.cart_total, String.format("%.2f", it))) }
        Button(onClick = onCheckoutWithCreditCardClick, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.cart_checkout)) }
        // The terms checkbox and Google Pay button appear only when the cart has a payment method.
        if (paymentMethod != null) {
            val context = LocalContext.current
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(termsAccepted.value, { termsAccepted.value = it }, Modifier.testTag("checkbox_terms"))
                Text(stringResource(R.string.cart_accept_terms))
            }
            // As the compiled click (app/checkout/screens/ScreenCallback, kind 1): only with the terms accepted; the
            // component, once made, opens the Google Pay sheet from the activity.
            Button(onClick = click@{
                if (termsAccepted.value) {
                    // With no component made yet, the sheet is skipped but the intent is still
                    // sent. If the context is not an Activity, the return leaves the click without
                    // sending it.
                    component.element?.let { it.startGooglePayScreen(context as? Activity ?: return@click, 1914) }
                    onPayWithGooglePayClick()
                }
            }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.cart_google_pay)) }
        }
        val uriHandler = LocalUriHandler.current
        Row {
            // Each link is disabled while its URL is blank, so openUri never gets an empty
            // address.
            TextButton(onClick = { uriHandler.openUri(cartTermsUrl) }, enabled = cartTermsUrl.isNotBlank()) { Text(stringResource(R.string.cart_terms)) }
            TextButton(onClick = { uriHandler.openUri(cartPrivacyUrl) }, enabled = cartPrivacyUrl.isNotBlank()) { Text(stringResource(R.string.cart_privacy)) }
        }
    }
}
