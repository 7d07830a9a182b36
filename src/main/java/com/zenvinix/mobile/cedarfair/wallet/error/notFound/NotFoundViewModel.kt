/*
 * Drives a not-found screen whose state holds the barcode passed under the "barcode" key. Each
 * NotFoundAction either emits a DialPhone or SendEmail event built from userService.getUrl, or
 * navigates: three actions leave this screen, and two of those then open another route.
 */
package com.zenvinix.mobile.cedarfair.wallet.error.notFound

import androidx.lifecycle.SavedStateHandle
import app.flow4.BaseViewModel
import app.navigation.WalletRoute
import app.navigation.WalletLookupRoute
import notfound.CallSupport
import notfound.Dismiss
import notfound.EmailSupport
import notfound.GoHome
import notfound.NotFoundAction
import notfound.NotFoundEvent
import notfound.NotFoundState
import notfound.SearchAgain
import errorstate.DialPhone
import errorstate.SendEmail
import account.AccountCoroutineScope
import navigation.Navigator
import yq.ConfigKey as FunPixUrl

class NotFoundViewModel(
    private val userService: AccountCoroutineScope,
    savedStateHandle: SavedStateHandle,
    private val navigationDispatcher: Navigator
) : BaseViewModel<NotFoundState, NotFoundEvent>(
    NotFoundState(barCode = savedStateHandle["barcode"])
) {

    /**
     * An event that is not a NotFoundAction makes this cast throw.
     */
    override suspend fun onEvent(intent: NotFoundEvent) = handleEvent(intent as NotFoundAction)

    private suspend fun handleEvent(action: NotFoundAction) {
        when (action) {
            // Going back comes before opening the lookup route, so that route is requested only
            // after this screen is left; GoHome uses the same order with WalletRoute.
            SearchAgain -> {
                navigationDispatcher.navigateBack()
                navigationDispatcher.navigateToAction(WalletLookupRoute.INSTANCE)
            }

            CallSupport -> {
                sendEvent(DialPhone(userService.getUrl(FunPixUrl.CUSTOMER_SERVICE_PHONE)))
            }

            EmailSupport -> {
                sendEvent(SendEmail(userService.getUrl(FunPixUrl.CUSTOMER_SERVICE_EMAIL)))
            }

            GoHome -> {
                navigationDispatcher.navigateBack()
                navigationDispatcher.navigateToAction(WalletRoute.INSTANCE)
            }

            Dismiss -> {
                navigationDispatcher.navigateBack()
            }

        }
    }
}
