/*
 * Drives the pay tab. It turns its actions into navigation, or into a reload wrapped in loading
 * flags. Login and settings pass a NEXT_ROUTE back to wallet tab 2. Delete and edit pass the
 * card's id as ARG_CARD_ID, and a null id is sent as "", which the receiving view models turn into
 * null. loadPaymentMethods and loadConfig each write one part of PayState from a repository.
 */
package com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.root

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

import app.navigation.AccountTarget
import app.navigation.AboutRoute
import routes.DeleteStoredCardRoute
import routes.DismissRoute
import routes.EditStoredCardRoute

import app.flow4.BaseViewModel

import analytics.AnalyticsTracker

import account.AccountCoroutineScope

import navigation.IntArg
import navigation.Navigator
import navigation.StringArg

import pay.DeletePaymentMethod
import pay.EditPaymentMethod
import pay.PayAction
import pay.PayIdleAction
import pay.PayLoadCoroutine
import pay.PayState
import pay.copy

import payment.data.PaymentRepository

import yq.ConfigKey

internal class PayViewModel(
    val navigationDispatcher: Navigator,
    val configRepository: AnalyticsTracker,
    val paymentRepository: PaymentRepository,
    val settingsStore: AccountCoroutineScope,
) : BaseViewModel<PayState, PayAction>(
    initialState = PayState(false, false, "", "", -1, -1, emptyList<Any>(), false),
) {

    override suspend fun onEvent(event: PayAction) {
        when (event) {
            // R8 kept the four actions as PayIdleAction's VALUE_1..4 (OnDismiss, OnLoad, OnLogin, OnSettings).
            PayIdleAction.VALUE_1 -> navigationDispatcher.navigateToAction(DismissRoute)
            // This caller always passes true, so here only isRefreshing is raised and isLoading
            // never is.
            PayIdleAction.VALUE_2 -> runWithLoading(onRefresh = true)
            // The route template keeps its {tab}, {category} and {pass} placeholders unfilled. The
            // WALLET_TAB value of 2 goes alongside it.
            PayIdleAction.VALUE_3 -> navigationDispatcher.navigateToActionWithArguments(
                AccountTarget,
                StringArg("NEXT_ROUTE", "wallet?tab={tab}&category={category}&pass={pass}"),
                IntArg("WALLET_TAB", 2),
            )
            // This sends the same return route and tab as the login action, only to a different
            // target.
            PayIdleAction.VALUE_4 -> navigationDispatcher.navigateToActionWithArguments(
                AboutRoute,
                StringArg("NEXT_ROUTE", "wallet?tab={tab}&category={category}&pass={pass}"),
                IntArg("WALLET_TAB", 2),
            )
            is DeletePaymentMethod -> navigationDispatcher.navigateToActionWithArguments(
                DeleteStoredCardRoute,
                StringArg("ARG_CARD_ID", event.paymentMethod.id.orEmpty()),
            )
            is EditPaymentMethod -> navigationDispatcher.navigateToActionWithArguments(
                EditStoredCardRoute,
                StringArg("ARG_CARD_ID", event.paymentMethod.id.orEmpty()),
            )
        }
    }

    suspend fun runWithLoading(onRefresh: Boolean) {
        if (onRefresh) {
            updateState {
                copy(
                    isRefreshing = true,
                )
            }
        } else {
            updateState {
                copy(
                    isLoading = true,
                )
            }
        }

        // runWithLoading suspends until the load block finishes, so the flags below are cleared
        // only afterwards. If the block throws, the final update is skipped and the flag set above
        // stays true.
        withContext(viewModelScope.coroutineContext, PayLoadCoroutine(this, null) as suspend CoroutineScope.() -> Any?)

        // Both flags are cleared whichever one was set, so either entry path ends in the same idle
        // state.
        updateState {
            copy(
                isLoading = false,
                isRefreshing = false,
            )
        }
    }

    suspend fun loadPaymentMethods() {
        // Currency and country both come from settingsStore.getUrl, keyed by ConfigKey.
        val currency = settingsStore.getUrl(ConfigKey.CURRENCY)
        val country = settingsStore.getUrl(ConfigKey.COUNTRY_CODE)
        // The call sends no auth key, and a null result becomes an empty list, so state never
        // holds null methods.
        val paymentMethods = paymentRepository.fetchPaymentMethodsFor(
            authKey = null,
            currency = currency,
            country = country,
        ).orEmpty()
        updateState { copy(paymentMethods = paymentMethods) }
    }

    suspend fun loadConfig() {
        val config = configRepository.getSignInResult()
        // Only the signed-in flag is copied from the sign-in result.
        updateState { copy(isUserLoggedIn = config.isSignedIn) }
    }
}
