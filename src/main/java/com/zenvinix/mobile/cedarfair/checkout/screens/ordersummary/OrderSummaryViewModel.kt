/*
 * Holds and updates the order summary screen state: the purchased tickets, loading flags, and an
 * optional sign-up form with per-field validation. Every UI event enters through onEvent, is cast
 * to OrderSummaryAction and is routed by handleAction to at most one branch. That branch either
 * navigates, edits one slice of the state through _state.update, or starts longer work. Typing
 * into a form field only stores the text; errors are computed separately when a ValidateField
 * action arrives for that field. Account creation and order loading are handed to coroutine blocks
 * that receive this view model, while refreshSignInState sets the sign-in flag.
 */
package com.zenvinix.mobile.cedarfair.checkout.screens.ordersummary

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.flow4.BaseViewModel
import ns.CartRepository
import checkout.CheckoutRepository
import com.cedarfair.dorneypark.R
import yq.ConfigKey as FunPixUrl
import app.coroutine.FormFieldState
import validation.ErrorMessages
import forms.FormField
import forms.copy
import app.coroutine.copy
import app.checkout.screens.copy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import links.LinkHandler
import ui.text.IdTextResource
import navigation.Navigator
import navigation.StringArg
import payment.data.PaymentRepository
import account.AccountCoroutineScope
import app.navigation.CfTopBarRoute as TopBarRoute
import app.navigation.WalletDetailsRoute
import app.navigation.WalletRoute
import app.snackbar.ErrorMessage
import app.snackbar.SnackbarController
import app.checkout.screens.ActivatePass
import app.checkout.screens.ActivationClosed
import app.checkout.screens.AddToWallet
import app.checkout.screens.Back
import app.checkout.screens.BackToShopping
import summary.CreateAccountCoroutine
import app.checkout.screens.GoToWallet
import app.checkout.screens.LaunchPairCoroutine
import app.checkout.screens.OnBirthdayChange
import app.checkout.screens.OnConfirmPasswordChange
import app.checkout.screens.OnCreateAccountClick
import app.checkout.screens.OnEmailChange
import app.checkout.screens.OnFirstNameChange
import app.checkout.screens.OnLastNameChange
import app.checkout.screens.OnPasswordChange
import app.checkout.screens.OnTicketClick
import app.checkout.screens.OrderSummaryAction
import app.checkout.screens.OrderSummaryField
import app.checkout.screens.OrderSummaryState
import app.checkout.screens.ToggleBirthDayPicker
import app.checkout.screens.ToggleNewsletterCheckbox
import app.checkout.screens.ToggleSmsPromotionsCheckbox
import app.checkout.screens.ValidateField
import validation.EmailRules as EmailValidator
import app.tickets.WalletTicketsRepository
import dates.BirthdayDate

/**
 * Starts with empty form fields, a null birthday, no tickets or tokens, and isUserLoggedIn set to
 * true, which stays so until refreshSignInState reads the real sign-in result.
 */
class OrderSummaryViewModel(
    private val navigationDispatcher: Navigator,
    private val cartRepository: CartRepository,
    val snackbarDelegate: SnackbarController,
    private val analyticsTracker: AnalyticsTracker,
    val paymentRepository: PaymentRepository,
    private val checkoutRepository: CheckoutRepository,
    private val errorMessages: ErrorMessages,
    private val linkHandler: LinkHandler,
    private val accountCoroutineScope: AccountCoroutineScope,
    private val walletTicketsRepository: WalletTicketsRepository
) : BaseViewModel<OrderSummaryState, Any>(
    initialState = OrderSummaryState(
        /* paymentTickets = */ emptyList<Any>(),
        /* isLoading = */ false,
        /* isSignUpLoading = */ false,
        /* isThereUnreadMessages = */ false,
        /* isUserLoggedIn = */ true,
        /* isSignUpFormVisible = */ false,
        /* isGoogleWalletLoading = */ false,
        /* isDatePickerVisible = */ false,
        /* isNewsletterChecked = */ false,
        /* isSmsPromotionsChecked = */ false,
        /* birthday = */ FormFieldState<BirthdayDate?>(
            /* value = */ null
        ),
        /* email = */ FormField(""),
        /* password = */ FormField(""),
        /* confirmPassword = */ FormField(""),
        /* firstName = */ FormField(""),
        /* lastName = */ FormField(""),
        /* jwtTokens = */ emptyList<Any>(),
        /* passActivationTriggered = */ false
    )
) {

    override suspend fun onEvent(event: Any) {
        // An event that is not an OrderSummaryAction fails this cast with a ClassCastException
        // before any branch runs.
        handleAction(event as OrderSummaryAction)
    }

    /**
     * Tests the action against each case in turn and returns after the first match; singleton
     * actions are compared with ==, actions carrying data with is, and an action matching no case
     * changes nothing.
     */
    private suspend fun handleAction(action: OrderSummaryAction) {

        if (action == Back.INSTANCE) return navigationDispatcher.navigateBack()

        if (action == OnCreateAccountClick.INSTANCE) {
            // The button works in two steps: the first press only reveals the sign-up form, and a
            // press while the form is already shown starts account creation.
            if (!state.value.isSignUpFormVisible) {
                _state.update {
                    it.copy(
                        isSignUpFormVisible = true
                    )
                }

            } else {
                // Launched rather than awaited, so handleAction returns at once; the block runs in
                // viewModelScope and is cancelled with it.
                viewModelScope.launch(
                    block = CreateAccountCoroutine(this@OrderSummaryViewModel)
                )
            }

            return
        }

        if (action == GoToWallet.INSTANCE) {
            navigationDispatcher.navigateToActionWithArguments(
                WalletRoute.INSTANCE,
                StringArg(/* key = */ "category", /* value = */ "sufl")
            )

            return
        }

        if (action == BackToShopping.INSTANCE) {
            navigationDispatcher.navigateToActionWithArguments(TopBarRoute)
            return
        }

        // This and the following change handlers store only the new value, keeping isValid and
        // errorRes from the last ValidateField run until that field is validated again.
        if (action is OnBirthdayChange) {
            _state.update { currentState ->
                currentState.copy(
                    birthday = currentState.birthday.copy(
                        value = action.birthday
                    )
                )
            }
            return
        }

        if (action is OnEmailChange) {
            _state.update { currentState ->
                currentState.copy(email = currentState.email.copy(
                    value = action.value
                )
                )
            }

            return
        }

        if (action is OnFirstNameChange) {
            _state.update { currentState ->
                currentState.copy(firstName = currentState.firstName.copy(
                    value = action.value
                ))
            }
            return
        }

        if (action is OnLastNameChange) {
            _state.update { currentState ->
                currentState.copy(lastName = currentState.lastName.copy(
                    value = action.value
                ))
            }
            return
        }

        if (action is OnPasswordChange) {
            _state.update { currentState ->
                currentState.copy(password = currentState.password.copy(
                    value = action.value
                ))
            }

            return
        }

        if (action is OnConfirmPasswordChange) {

            _state.update { currentState ->
                currentState.copy(confirmPassword = currentState.confirmPassword.copy(
                    value = action.value
                ))
            }
            return
        }

        // Visibility comes from the action, so this one event both opens and closes the picker.
        if (action is ToggleBirthDayPicker) {
            _state.update { currentState ->
                currentState.copy(isDatePickerVisible = action.isVisible)
            }

            return
        }

        if (action is ToggleNewsletterCheckbox) {
            _state.update { currentState ->
                currentState.copy(isNewsletterChecked = action.isChecked)
            }

            return
        }

        if (action is ToggleSmsPromotionsCheckbox) {
            _state.update { currentState ->
                currentState.copy(isSmsPromotionsChecked = action.isChecked)
            }

            return
        }

        // Each field is checked against the current state snapshot, and only that field's entry is
        // rewritten; the rest of the form is left as it was.
        if (action is ValidateField) {
            when (action.field) {
                OrderSummaryField.FIRST_NAME -> {

                    // Any non-empty text passes, so a single space counts as a valid first name.
                    val isFirstNameValid = (state.value.firstName.value as String).isNotEmpty()

                    // -1 means no error message
                    val firstNameStringRes = if (isFirstNameValid) {
                        -1
                    } else {
                        R.string.error_genericField_empty
                    }

                    _state.update { currentState ->
                        currentState.copy(
                            firstName = currentState.firstName.copy(
                                isValid = isFirstNameValid,
                                errorRes = firstNameStringRes
                            )
                        )
                    }
                }

                OrderSummaryField.LAST_NAME -> {
                    // Same rule as the first name: empty text gets the generic empty-field error,
                    // anything else clears the error with -1.
                    val isLastNameValid = (state.value.lastName.value as String).isNotEmpty()

                    val lastNameStringRes = if (isLastNameValid) {
                        -1
                    } else {
                        R.string.error_genericField_empty
                    }

                    _state.update { currentState ->
                        currentState.copy(
                            lastName = currentState.lastName.copy(
                                isValid = isLastNameValid,
                                errorRes = lastNameStringRes
                            )
                        )
                    }
                }

                OrderSummaryField.BIRTHDAY -> {
                    // The whole birthday field state is replaced by what validateBirthday returns,
                    // with under-13 sign-ups disallowed here.
                    val validatedBirthday = errorMessages.validateBirthday(
                        birthday = state.value.birthday,
                        isUnder13AllowedToSignUp = false
                    )

                    _state.update { currentState ->

                        currentState.copy(
                            birthday = validatedBirthday
                        )
                    }
                }

                OrderSummaryField.EMAIL -> {

                    var isEmailValid = true

                    val email = state.value.email.value as String

                    // Emptiness is checked before format, so an empty address gets the empty-field
                    // message rather than the invalid-format one.
                    val emailErrorMessageRes = when {
                        email.isEmpty() -> {
                            isEmailValid = false
                            R.string.checkout_order_summary_error_email_field_empty
                        }

                        !EmailValidator.isValid(email) -> {
                            isEmailValid = false
                            R.string.checkout_order_summary_error_email_field_invalid
                        }

                        else -> {
                            -1
                        }
                    }

                    _state.update { currentState ->
                        currentState.copy(
                            email = currentState.email.copy(
                                value = (currentState.email.value as String).lowercase(),
                                errorRes = emailErrorMessageRes,
                                isValid = isEmailValid
                            )
                        )
                    }
                }
                // Password rules live in validatePassword, which writes the password field's
                // result itself.
                OrderSummaryField.PASSWORD -> {
                    val passwordValue = state.value.password.value as String
                    validatePassword(passwordValue)
                }
                OrderSummaryField.CONFIRM_PASSWORD -> {
                    val confirmValue = state.value.confirmPassword.value as String
                    // Valid only when non-empty and equal to the current password text, even if
                    // that password fails its own rules; e.g. password Abc!2345 with confirmation
                    // Abc!2344 is invalid.
                    val isConfirmValid =
                        confirmValue.isNotEmpty() && confirmValue == state.value.password.value as String

                    // Empty is tested first, so an empty confirmation shows the empty-field
                    // message, not the mismatch one.
                    val confirmStringRes = when {
                        confirmValue.isEmpty() -> R.string.checkout_order_summary_error_pwd_field_empty
                        !isConfirmValid -> R.string.checkout_order_summary_error_pwd_field_mismatch
                        else -> -1
                    }

                    _state.update { currentState ->
                        currentState.copy(
                            confirmPassword = currentState.confirmPassword.copy(
                                isValid = isConfirmValid,
                                errorRes = confirmStringRes
                            )
                        )
                    }
                }
            }

            return
        }

        if (action is OnTicketClick) {

            val id = action.ticket.id
            val type = action.ticket.category

            // The category is lowercased before it is passed as ticketType, while the ticket id is
            // passed unchanged.
            navigationDispatcher.navigateToActionWithArguments(
                WalletDetailsRoute.INSTANCE,
                StringArg(/* key = */ "ticketId", /* value = */ id),
                StringArg(/* key = */ "ticketType", /* value = */ type.lowercase())
            )
            return
        }

        if (action is AddToWallet) {
            // The loading flag is raised before the repository call and lowered after it, whether
            // or not a result came back.
            _state.update { it.copy(isGoogleWalletLoading = true) }

            val jsonString = checkoutRepository.addToWallet(
                ticket = action.ticket,
                context = action.context
            )

            // A null result from addToWallet is the only failure signalled here, shown as the
            // general error snackbar.
            if (jsonString == null) {
                SnackbarController.show(snackbarDelegate, ErrorMessage(""), IdTextResource(R.string.general_error_message))
            }

            _state.update { it.copy(isGoogleWalletLoading = false) }
            return
        }

        if (action is ActivatePass) {

            // The base URL is looked up by key, then the ticket barcode is appended as the
            // passNumber query parameter, e.g. base X and barcode 123 give X?passNumber=123.
            val funPixUrl = accountCoroutineScope.getUrl(FunPixUrl.PASS_ACTIVATION_URL)

            val url = "$funPixUrl?passNumber=${action.ticket.barcode}"

            linkHandler.open(url)

            // Marks that activation was opened; ActivationClosed later sends the user to the
            // wallet and clears this flag.
            _state.update { it.copy(passActivationTriggered = true) }

            return
        }

        if (action == ActivationClosed.INSTANCE) {
            navigationDispatcher.navigateToAction(WalletRoute.INSTANCE)

            // Cleared after navigating, so a later ActivatePass can set it again.
            _state.update { it.copy(passActivationTriggered = false) }

            return
        }
    }


    /**
     * Raises isLoading, runs the LaunchPairCoroutine block with the view model scope's context,
     * then lowers isLoading.
     */
    suspend fun refreshOrders() {
        _state.update { it.copy(isLoading = true) }

        // withContext suspends until the block finishes, so isLoading stays true for the whole run
        // instead of dropping at once as it would after a launch.
        withContext(
            viewModelScope.coroutineContext,
            LaunchPairCoroutine(this@OrderSummaryViewModel, null) as suspend CoroutineScope.() -> Any?
        )

        _state.update { it.copy(isLoading = false) }
    }

    /**
     * Reads no state: the caller passes the current password text, and only errorRes and isValid
     * of the password field are written, never its value.
     */
    private fun validatePassword(value: String) {
        // Requires a lowercase letter, an uppercase letter, a digit and a special character
        val passwordRegex =
            "(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9])(?=.*[*!#\$%&(){|}~:;<=>?@+,./^_`-])".toRegex()

        var isPasswordValid = true

        // Checks run in order: empty first, then length and character classes.
        val passwordErrorMessageRes = when {
            value.isEmpty() -> {
                isPasswordValid = false
                R.string.checkout_order_summary_error_pwd_field_empty
            }

            // Needs at least eight characters and all four lookaheads; e.g. abcdefgh fails for
            // lacking an uppercase letter, a digit and a symbol, Ab1! fails on length, and
            // Abcdef1! passes. Each lookahead scans with .* from the match start, so the required
            // characters may appear anywhere.
            value.length < 8 || !passwordRegex.containsMatchIn(value) -> {
                isPasswordValid = false
                R.string.checkout_order_summary_error_pwd_field_invalid_format
            }

            else -> -1
        }

        _state.update { currentState ->
            currentState.copy(
                password = currentState.password.copy(
                    errorRes = passwordErrorMessageRes,
                    isValid = isPasswordValid
                )
            )
        }
    }

    /**
     * Asks analyticsTracker for the current sign-in result and copies its isSignedIn flag into
     * isUserLoggedIn, replacing the initial true.
     */
    internal suspend fun refreshSignInState() {
        val signInResult = analyticsTracker.getSignInResult()
        _state.update { it.copy(isUserLoggedIn = signInResult.isSignedIn) }
    }
}
