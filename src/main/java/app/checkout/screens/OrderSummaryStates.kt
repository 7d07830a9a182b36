package app.checkout.screens

import app.coroutine.FormFieldState
import forms.FormField

/** The state with the given fields changed, as the view model's updates write it. */
fun OrderSummaryState.copy(
    paymentTickets: List<*> = this.paymentTickets,
    isLoading: Boolean = this.isLoading,
    isSignUpLoading: Boolean = this.isSignUpLoading,
    isUserLoggedIn: Boolean = this.isUserLoggedIn,
    isSignUpFormVisible: Boolean = this.isSignUpFormVisible,
    isGoogleWalletLoading: Boolean = this.isGoogleWalletLoading,
    isDatePickerVisible: Boolean = this.isDatePickerVisible,
    isNewsletterChecked: Boolean = this.isNewsletterChecked,
    isSmsPromotionsChecked: Boolean = this.isSmsPromotionsChecked,
    birthday: FormFieldState<*> = this.birthday,
    email: FormField = this.email,
    password: FormField = this.password,
    confirmPassword: FormField = this.confirmPassword,
    firstName: FormField = this.firstName,
    lastName: FormField = this.lastName,
    jwtTokens: List<*> = this.jwtTokens,
    passActivationTriggered: Boolean = this.passActivationTriggered,
) = OrderSummaryState(paymentTickets, isLoading, isSignUpLoading, isThereUnreadMessages, isUserLoggedIn, isSignUpFormVisible,
    isGoogleWalletLoading, isDatePickerVisible, isNewsletterChecked, isSmsPromotionsChecked, birthday, email, password,
    confirmPassword, firstName, lastName, jwtTokens, passActivationTriggered)
