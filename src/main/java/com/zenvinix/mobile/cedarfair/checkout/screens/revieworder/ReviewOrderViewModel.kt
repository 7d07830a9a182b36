/*
 * Drives the checkout review-order screen: it loads the cart, user profile and stored payment
 * cards into one shared ReviewOrderState, updates that state from the screen's actions, and
 * submits the payment. Loading starts in init, and refresh() repeats the cart part. Actions reach
 * onEvent, which validates the email and CVC fields, records new-card data and selects a payment
 * method. PlaceOrderAction calls sendPayment, which builds the request from the state, then
 * navigates and reports analytics according to the result.
 */
package com.zenvinix.mobile.cedarfair.checkout.screens.revieworder

import account.AccountCoroutineScope
import app.analytics.events.CompleteSPUpgrade
import app.analytics.events.CompleteSuflPurchase
import app.analytics.events.PlatformEventListener
import app.analytics.events.PurchaseData
import app.analytics.events.PurchaseItem
import androidx.lifecycle.viewModelScope
import checkout.payment.BillingAddress
import checkout.payment.PaymentCard
import checkout.payment.PaymentData
import com.bumptech.glide.d_2
import com.cedarfair.dorneypark.R
import app.adapter.DelegateHolder
import forms.FormField
import forms.copy
import helpers.PaymentMethodMapper
import java.util.Locale
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import navigation.StringArg as BackStackResult
import navigation.Navigator
import payment.data.PaymentRepository
import app.auth.FetchUserProfile as UserProfileProvider
import payment.data.PaymentRepositoryImpl
import results.Failure
import results.Success
import app.checkout.reviewOrder.AddNewCardAction
import app.checkout.reviewOrder.BackAction
import app.checkout.reviewOrder.OnCvcChangeAction
import app.checkout.reviewOrder.OnEmailChangeAction
import app.checkout.reviewOrder.PlaceOrderAction
import app.checkout.reviewOrder.ReviewOrderAction
import app.checkout.reviewOrder.copy
import app.checkout.reviewOrder.ReviewOrderState
import app.checkout.reviewOrder.SaveCardDataAction
import app.checkout.reviewOrder.SelectPaymentMethodAction
import app.checkout.reviewOrder.UpdateCardComponentStateAction
import app.checkout.reviewOrder.ValidateCvcAction
import app.checkout.reviewOrder.ValidateEmailAction
import app.navigation.OrderConfirmationRoute
import app.snackbar.ErrorMessage
import app.snackbar.SnackbarController
import submission.PaymentSubmitter
import ui.text.IdTextResource
import ns.CartRepository as CartSummaryUseCase
import validation.EmailRules as EmailValidator
import app.flow4.BaseViewModel
import yq.ConfigKey

class ReviewOrderViewModel(
    private val navigationDispatcher: Navigator,
    private val cartSummaryUseCase: CartSummaryUseCase,
    private val userProfileProvider: UserProfileProvider,
    private val accountScope: AccountCoroutineScope,
    private val stateHolder: DelegateHolder,
    private val snackbarDelegate: SnackbarController,
    private val paymentSubmitter: PaymentSubmitter,
    private val analytics: PlatformEventListener,
    private val sessionScope: AccountCoroutineScope,
    private val paymentRepository: PaymentRepository,
) : BaseViewModel<ReviewOrderState, Any>(
    ReviewOrderState(
        null,
        FormField(""),
        null,
        emptyList(),
        null,
        "",
        "",
        "",
        "",
        null,
        null,
        true,
        false,
        false,
        false,
        "",
        false,
    )
) {

    var loadingMessage: String = ""
    var statusMessage: String = ""

    init {
        // Runs in order: loadPaymentData starts only after loadCart returns, and isLoading is
        // cleared only after both.
        viewModelScope.launch {
            loadCart()
            loadPaymentData()
            // The screen shows its loading frame until the first load is done, as refresh() does.
            mutableState.update { it.copy(isLoading = false) }
        }
    }

    /** The shopper's stored cards for the park's currency and country, which the screen offers to pay with. */
    suspend fun loadPaymentData() {
        val country = accountScope.getUrl(ConfigKey.COUNTRY_CODE)
        // The country is read once and used for both the lookup and the state. When the repository
        // returns null, the function returns early and leaves the state unchanged.
        val cards = paymentRepository.fetchPaymentMethodsFor(null, accountScope.getUrl(ConfigKey.CURRENCY), country) ?: return
        mutableState.update { it.copy(storedPaymentMethods = cards, parkCountry = country) }
    }

    private suspend fun loadCart() {
        val cartId = cartSummaryUseCase.loadCart()?.id
        if (cartId != null) {
            // Runs in the view model's context: the profile is fetched first, then the cart is
            // observed. Each cart emission replaces shoppingCart.
            val job = withContext(viewModelScope.coroutineContext) {
                fetchUserProfile()
                stateHolder.observeCart(this, cartId) { cart -> mutableState.update { it.copy(shoppingCart = cart) } }
            }
            // Returns only when observeCart gave back a job. A missing cart id or a null job falls
            // through to the general error snackbar.
            if (job != null) return
        }
        SnackbarController.show(snackbarDelegate, ErrorMessage(""), IdTextResource(R.string.general_error_message))
    }

    private suspend fun fetchUserProfile() {
        // With a profile, the email is prefilled and marked valid, and the user counts as logged
        // in. With a null profile, the state is left untouched.
        userProfileProvider()?.let { profile ->
            mutableState.update {
                it.copy(
                    email = it.email.copy(value = profile.email, isValid = true),
                    isUserLoggedIn = true,
                )
            }
        }
    }

    override suspend fun onEvent(event: Any) {
        // Every event must be a ReviewOrderAction. Any other type makes the cast throw.
        when (val action = event as ReviewOrderAction) {
            BackAction.INSTANCE -> navigationDispatcher.navigateBack()

            is OnEmailChangeAction -> {
                // Only the value changes here. Error text and validity are updated separately by
                // ValidateEmailAction.
                mutableState.update {
                    it.copy(email = it.email.copy(value = action.email))
                }
            }

            is ValidateEmailAction -> {
                // -1 means no error. For example, "" gives the empty-field error, a malformed
                // address gives the invalid error, and a valid one gives -1 and isValid true.
                val errorResId = if ((state.value.email.value as String).isEmpty()) {
                    R.string.error_emailField_empty
                } else if (!EmailValidator.isValid(state.value.email.value as String)) {
                    R.string.error_emailField_invalid
                } else {
                    -1
                }
                mutableState.update {
                    it.copy(
                        email = it.email.copy(
                            errorRes = errorResId,
                            isValid = errorResId == -1,
                        )
                    )
                }
            }

            is SaveCardDataAction -> {
                val card = action.cardOutputData
                // Keeps the last four digits when the number has more than three characters. For
                // example, "4111111111111111" becomes "1111", while "123" or a missing number
                // becomes null.
                val cardNumberValue = card?.cardNumber?.value.let {
                    if (it != null && it.length > 3) it.takeLast(4) else null
                }
                // Uses the first brand only and capitalises its first letter with the root locale,
                // so "visa" becomes "Visa".
                val cardBrandValue = card?.brands?.firstOrNull()?.name?.value
                    ?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }

                // %02d sets a minimum width of two digits. Month 3 becomes "03", and a value with
                // more digits, such as 2027, keeps all of them.
                val formattedMonth = String.format(Locale.US, "%02d", card?.expiry?.value?.month)
                val formattedYear = String.format(Locale.US, "%02d", card?.expiry?.value?.year)

                val paymentCard = PaymentCard(
                    cardBrandValue,
                    formattedMonth,
                    formattedYear,
                    cardNumberValue
                )
                // Each missing address part becomes "". The third argument is always "".
                val billingAddress = BillingAddress(
                    card?.address?.city?.value ?: "",
                    card?.address?.country?.value ?: "",
                    "",
                    card?.address?.streetName?.value ?: "",
                    card?.address?.postalCode?.value ?: "",
                    card?.address?.apartment?.value ?: "",
                    card?.address?.state?.value ?: ""
                )
                val paymentData = PaymentData(
                    paymentCard,
                    billingAddress,
                    action.paymentComponentData
                )
                mutableState.update {
                    it.copy(paymentData = paymentData)
                }
            }

            is UpdateCardComponentStateAction -> {
                mutableState.update {
                    it.copy(isCardFormValid = action.isValid)
                }
            }

            PlaceOrderAction.INSTANCE -> sendPayment()

            is SelectPaymentMethodAction -> {
                mutableState.update {
                    it.copy(selectedPaymentMethod = PaymentMethodMapper.toPaymentMethod(action.paymentMethod))
                }
            }

            is OnCvcChangeAction -> {
                // Does nothing while no payment method is selected. With one, the typed CVC is
                // stored and checked: "" gives the empty error, "12" gives the not-valid error,
                // and "123" or longer is valid (-1).
                state.value.selectedPaymentMethod?.let { cvcState ->
                    val errorResId = if (action.cvc.isNotEmpty()) {
                        if (action.cvc.length < 3) R.string.error_cvcField_not_valid
                        else -1
                    } else {
                        R.string.error_cvcField_empty
                    }
                    mutableState.update {
                        it.copy(
                            selectedPaymentMethod = cvcState.copy(
                                cvc = cvcState.cvc.copy(
                                    value = action.cvc,
                                    errorRes = errorResId,
                                    isValid = errorResId == -1,
                                )
                            )
                        )
                    }
                }
            }

            is ValidateCvcAction -> {
                // Uses the same rules as OnCvcChangeAction, but checks the stored CVC value
                // without changing it.
                state.value.selectedPaymentMethod?.let { cvcState ->
                    val cvc = cvcState.cvc.value as String
                    val errorResId = if (cvc.isNotEmpty()) {
                        if (cvc.length < 3) R.string.error_cvcField_not_valid
                        else -1
                    } else {
                        R.string.error_cvcField_empty
                    }
                    mutableState.update {
                        it.copy(
                            selectedPaymentMethod = cvcState.copy(
                                cvc = cvcState.cvc.copy(
                                    errorRes = errorResId,
                                    isValid = errorResId == -1,
                                )
                            )
                        )
                    }
                }
            }

            AddNewCardAction.INSTANCE -> {
                // Nothing in this class sets the flag back to false, so from now on sendPayment
                // ignores any stored card.
                mutableState.update {
                    it.copy(isAddNewCardSelected = true)
                }
            }
        }
    }

    // Marks the screen as loading while the cart is loaded again.
    suspend fun refresh() {
        // Only the cart is reloaded here. Stored payment methods are not fetched again.
        mutableState.update {
            it.copy(isLoading = true)
        }
        withContext(viewModelScope.coroutineContext) {
            loadCart()
        }
        mutableState.update {
            it.copy(isLoading = false)
        }
    }

    private suspend fun sendPayment() {
        mutableState.update { it.copy(isProcessingPayment = true) }

        // An absent cart or total gives an amount of 0.0.
        val amount = state.value.shoppingCart?.totalPrice?.toFloat() ?: 0.0F
        val paymentComponentData = state.value.paymentData?.paymentComponentData
        val isLoggedIn = state.value.isUserLoggedIn
        // A stored card is only used while no new card is being entered.
        val selectedStoredPaymentMethod = if (!state.value.isAddNewCardSelected) {
            state.value.selectedPaymentMethod?.storedPaymentMethod
        } else {
            null
        }
        // True only when the component data holds exactly true under "storePaymentMethod". Missing
        // component data gives false.
        val storePaymentMethod = state.value.paymentData?.paymentComponentData?.let {
            it.opt("storePaymentMethod") == true
        } ?: false

        // The logged-in flag is passed as isCreateAndBuy. The CVC is sent from the selected method
        // even when a new card is being added.
        val response = paymentSubmitter.submit(
            amount = amount,
            paymentComponentData = paymentComponentData,
            isCreateAndBuy = isLoggedIn,
            storePaymentMethod = storePaymentMethod,
            selectedCvcState = selectedStoredPaymentMethod,
            selectedStoredPaymentCvc = state.value.selectedPaymentMethod?.cvc?.value as String?,
            email = state.value.email.value as String,
            billingAddress = state.value.paymentData?.billingAddress
        )

        // Cleared before branching, so the processing flag drops whatever the response is.
        mutableState.update { it.copy(isProcessingPayment = false) }

        when (response) {
            is Success -> {
                val shoppingCart = response.pair?.first
                val isUserLoggedIn = response.pair?.second
                // Navigation is chosen from the returned pair. An emptied cart with a user who is
                // not logged in goes back with the browse-products route. A logged-in user goes
                // back with "selectTicket". Every other case is a plain back navigation.
                if (shoppingCart?.lineItems?.isEmpty() == true && isUserLoggedIn != true) {
                    navigationDispatcher.navigateBackWithArguments(
                        BackStackResult(
                            "result_review_order",
                            "browseProducts?product_group={product_group}&category={category}"
                        )
                    )
                } else {
                    if (isUserLoggedIn == true)
                        navigationDispatcher.navigateBackWithArguments(
                            BackStackResult("result_review_order", "selectTicket")
                        )
                    else {
                        navigationDispatcher.navigateBack()
                    }
                }

                // Shows the response's own message, or the please-try-again text when there is
                // none.
                SnackbarController.show(
                    snackbarDelegate,
                    ErrorMessage(""),
                    response.message ?: IdTextResource(
                        R.string.please_try_again_error_message
                    )
                )
            }

            is Failure -> {

                val orderDetails = state.value.shoppingCart?.items
                val purchaseItems = orderDetails?.map {
                    PurchaseItem(
                        it.name,
                        it.category
                    )
                } ?: emptyList()

                // Requires the injected repository to be PaymentRepositoryImpl, otherwise the cast
                // throws. The read is synchronized on that instance, and a null list becomes
                // empty.
                val repository = paymentRepository as PaymentRepositoryImpl
                val currentStarterPacks = synchronized(repository) {
                    repository.lastOrderStarterPacks
                } ?: emptyList()

                // Adds the cent amounts of selected items only, counting a missing price as 0,
                // then converts to units. For example, 2599 + 1000 gives 3599, which becomes
                // "35.99". With no cart the total is "".
                val orderTotal =
                    state.value.shoppingCart?.items
                        ?.filter { it.isSelected == true }
                        ?.map { it.price?.value?.centAmount ?: 0 }
                        ?.sum()
                        ?.let { cents ->
                            (cents / 100.0F).toString()
                        } ?: ""

                // Keeps only packs whose category contains "BeldaVex", relabelled with the
                // season pass type name, or "" when that is missing.
                val starterPacksOnly = currentStarterPacks
                    .filter { it.category.contains("BeldaVex") }
                    .map { ticket ->
                        PurchaseItem(
                            ticket.name,
                            ticket.beldaVexType?.name ?: ""
                        )
                    }

                // starterPacksOnly is filtered from the same list, so this is true exactly when at
                // least one pack lacks "BeldaVex" in its category.
                val hasNonStarterPackItems = currentStarterPacks.count() - starterPacksOnly.count() > 0

                if (starterPacksOnly.isNotEmpty()) {
                    // An ISO-8601 instant string taken from the system clock at submission time.
                    val timestamp = Clock.System.now().toString()

                    // The upgrade event carries a copy of the filtered packs together with the
                    // order total and the timestamp.
                    d_2.w(
                        analytics,
                        CompleteSPUpgrade(
                            PurchaseData(
                                ArrayList(starterPacksOnly),
                                orderTotal,
                                timestamp
                            )
                        )
                    )
                }

                if (hasNonStarterPackItems) {
                    // The purchase event lists the names and categories of all cart items, not
                    // only the packs.
                    d_2.w(
                        analytics,
                        CompleteSuflPurchase(
                            purchaseItems
                        )
                    )
                }

                // Runs after either analytics event, and also when neither was sent.
                navigationDispatcher.navigateToAction(OrderConfirmationRoute.INSTANCE)
            }
        }
    }
}
