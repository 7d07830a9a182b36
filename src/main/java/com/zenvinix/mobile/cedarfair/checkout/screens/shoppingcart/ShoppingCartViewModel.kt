/*
 * Drives the shopping cart screen by turning user intents into cart edits, navigation and payment
 * calls, all against one ShoppingCartState that methods read through state and write through
 * _state.update. initialize is the entry point: it sets the currency and express-pay flag, loads
 * the cart, then loads sign-in status and payment method, and keeps following the express-pay
 * flow. Quantity changes and removals send the loaded cart's id and version and replace the cart
 * in state with the returned response. The credit-card checkout route depends on the signed-in
 * flag loaded earlier.
 */
package com.zenvinix.mobile.cedarfair.checkout.screens.shoppingcart

import common.toTextResource
import app.navigation.AccountTarget
import app.navigation.CfTopBarRoute as PaymentSubmitter
import app.navigation.ReviewOrderRoute
import androidx.lifecycle.viewModelScope
import payment.data.PaymentRepository
import app.snackbar.ErrorMessage
import app.snackbar.SnackbarController
import app.auth.CheckSignInStatus as SignInRepository
import account.AccountCoroutineScope
import app.cart.actions.ShoppingCartIntent
import app.cart.actions.ShoppingCartState
import app.cart.actions.ChangeItemQuantity
import app.cart.actions.CheckoutWithCreditCard
import app.cart.actions.OnRedirect
import app.cart.actions.PayWithGooglePay
import app.cart.actions.PurchaseSuflClick
import app.cart.actions.RemoveItem
import app.cart.actions.SaveGooglePayComponent
import cart.AddItemRequest
import cart.CartItemDetails
import ns.CartRepository as CartRemoteRepository
import park.signature.resume.PaymentMethodRepository
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ns.CartRepository
import ns.CartRepository as CartLoader
import app.flow4.BaseViewModel
import navigation.Navigator
import navigation.StringArg
import yq.ConfigKey as FunPixUrl

class ShoppingCartViewModel(
    val cartRepository: CartRepository,
    val cartDataSource: CartLoader,
    val cartRemoteSource: CartRemoteRepository,
    val navigationDispatcher: Navigator,
    val promoRepository: SignInRepository,
    val snackbarDelegate: SnackbarController,
    val paymentMethodRepository: PaymentMethodRepository,
    val paymentRepository: PaymentRepository,
    val currencyProvider: AccountCoroutineScope
) : BaseViewModel<ShoppingCartState, ShoppingCartIntent>(
    initialState = ShoppingCartState(false, false, true, null, false, false, false, null, "USD", "", "")
) {

    /**
     * Dispatches each intent to a cart method, a navigation call or the payment repository.
     */
    override suspend fun onEvent(event: ShoppingCartIntent) {
        when (event) {
            is ChangeItemQuantity -> {
                addItem(event.item, event.quantity)
            }

            is OnRedirect -> {
                // Going back before navigating means the destination replaces the current screen
                // instead of stacking on top of it.
                navigationDispatcher.navigateBack()
                Navigator.navigateToRoute(navigationDispatcher, event.destination)
            }

            is RemoveItem -> {
                applyPromoCode(event.item.code)
            }

            is CheckoutWithCreditCard -> {
                // This flag is only as fresh as the last loadCartSummary call.
                val isSignedIn = state.value.isSignedIn
                if (isSignedIn) {
                    navigationDispatcher.navigateToAction(ReviewOrderRoute.INSTANCE)
                } else {
                    // Signed-out users go to the account screen and carry "reviewOrder" as
                    // NEXT_ROUTE.
                    navigationDispatcher.navigateToActionWithArguments(
                        AccountTarget,
                        StringArg("NEXT_ROUTE", "reviewOrder")
                    )
                }
            }


            is PurchaseSuflClick ->
                navigationDispatcher.navigateToAction(PaymentSubmitter)

            is PayWithGooglePay -> {
                paymentRepository.expressPayClicked()
            }

            is SaveGooglePayComponent -> {
                // With no cart or no total, the component is cached with an amount of 0.
                val amount = state.value.cart?.totalPrice?.toFloat() ?: 0f
                paymentRepository.cacheGooglePayComponent(amount, event.component)
            }
        }
    }

    suspend fun addItem(
        item: AddItemRequest,
        quantity: Int
    ) {
        // The error shows only when the request exceeds both the limit and the current quantity,
        // so lowering an over-limit line still goes through. For example, with maxQuantity 4 and
        // current quantity 6, asking for 5 is sent, but asking for 7 shows the message.
        if (quantity > item.maxQuantity && quantity > item.quantity) {
            SnackbarController.show(
                snackbarDelegate,
                ErrorMessage(""),
                "You can't add more than ${item.maxQuantity} items".toTextResource()
            )
        } else {
            // If no cart is loaded yet, the method returns without sending a request or showing
            // anything.
            val cart = state.value.cart ?: return
            val version = cart.version
            val productId = item.code
            val cartId = state.value.cart?.id ?: return
            val cartResponse = cartDataSource.add(
                cartId = cartId,
                version = version,
                productCode = productId,
                quantity = quantity
            )

            // A null response leaves the cart in state unchanged.
            cartResponse?.let{
                _state.update { shoppingCartState ->
                    shoppingCartState.copy(
                        cart = CartItemDetails.from(it)
                    )
                }
            }

        }
    }

    suspend fun loadCartSummary() {
        // Calls the sign-in check as a function and keeps only its isSignedIn result.
        val result = promoRepository()
        _state.update { it.copy(isSignedIn = result.isSignedIn) }
    }

    // Removes the line item by setting its quantity to zero.
    suspend fun applyPromoCode(code: String) {
        val cart = state.value.cart ?: return
        val cartId = state.value.cart?.id ?: return
        val version = cart.version
        cartRemoteSource.updateQuantity(
            cartId = cartId,
            version = version,
            productCode = code,
            quantity = 0
        )?.let { cartResponse ->
            _state.update { it.copy(cart = CartItemDetails.from(cartResponse)) }
        }
    }

    suspend fun loadPaymentMethod() {
        // Needs a loaded cart id, so this does nothing if it runs before refreshCart has filled
        // the cart.
        val cartId = state.value.cart?.id ?: return
        val paymentMethod = paymentMethodRepository.getPaymentMethod(cartId)
        _state.update { it.copy(paymentMethod = paymentMethod) }
    }


    suspend fun refreshCart() {
        // isLoading is reset below even when loadCart returns null, which leaves the previous cart
        // and empty flag in place.
        _state.update { it.copy(isLoading = true) }
        cartRepository.loadCart()?.let { cart ->
            _state.update {
                it.copy(
                    cart = CartItemDetails.from(cart),
                    isCartEmpty = cart.lineItems.isEmpty()
                )
            }
        }
        _state.update { it.copy(isLoading = false) }
    }

    suspend fun initialize() {
        val currency = currencyProvider.getUrl(FunPixUrl.CURRENCY)
        _state.update {
            // Seeds the flag from the flow's current value so state is correct before the
            // collector below emits.
            it.copy(
                isExpressPayClicked = paymentRepository.isExpressPayClicked.value,
                currencyCode = currency
            )
        }
        // refreshCart must come before loadPaymentMethod, because that method returns early
        // without a cart id.
        refreshCart()
        loadCartSummary()
        loadPaymentMethod()

        // The collection runs in viewModelScope and keeps mirroring the flag into state until the
        // ViewModel is cleared.
        viewModelScope.launch {
            paymentRepository.isExpressPayClicked.collect { clicked ->
                _state.update { it.copy(isExpressPayClicked = clicked) }
            }
        }
    }

}
