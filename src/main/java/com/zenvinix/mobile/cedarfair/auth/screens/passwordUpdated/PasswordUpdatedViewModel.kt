package com.zenvinix.mobile.cedarfair.auth.screens.passwordUpdated

import androidx.lifecycle.ViewModel
import app.navigation.AccountTarget
import navigation.NavigationDispatcher
import navigation.StringArg

/**
 * The "password updated" screen's model (the reset's end, ResetCompleteNavigation):
 * its one button opens sign-in, which then goes home, as the sign-up's does.
 */
class PasswordUpdatedViewModel(val navigationDispatcher: NavigationDispatcher) : ViewModel() {
    fun onSignInClicked() {
        navigationDispatcher.navigateToActionWithArguments(AccountTarget, StringArg("NEXT_ROUTE", "home"))
    }
}
