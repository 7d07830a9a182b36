/*
 * Drives the account screen: each AccountIntent from the UI goes through handleIntent, which
 * navigates, opens a link, shows the notification prompt, collects passes or updates the sign-in
 * and error state. Tab taps are routed by a fixed order of checks on the tab's fields. The sign-in
 * state starts as loading and is only settled by refresh, which AccountRefreshAction launches
 * without the caller waiting for it.
 */
package com.zenvinix.mobile.cedarfair.view.account

import app.account.AccountAction
import app.account.AccountCloseAction
import app.account.AccountCollector
import app.account.AccountDismissAction
import app.account.AccountErrorAction
import app.account.AccountHomeAction
import app.account.AccountIntent
import app.account.AccountRefreshAction
import app.account.AccountState
import app.account.AccountSyncAction
import app.account.AccountTabAction
import androidx.lifecycle.viewModelScope
import com.cedarfair.dorneypark.R
import yq.ConfigKey as FunPixUrl
import analytics.AnalyticsTracker
import tickets.PassRepository as PassDataSource
import datastore.AccountDataStore
import flows.asFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineDispatcher as a0_2
import links.LinkHandler
import location.LocationListener
import navigation.IntArg
import navigation.Navigator
import navigation.StringArg
import notifications.NotificationManager
import account.AccountCoroutineScope
import app.navigation.AboutRoute
import app.navigation.AccountTarget
import app.navigation.FunPix
import app.navigation.ParkSelectorDialogRoute
import app.navigation.WalletRoute
import app.ui3.TopBarCoroutineScope
import snackbar.SnackbarDelegate
import app.flow4.BaseViewModel

class AccountViewModel(
    private val navigationDispatcher: Navigator,
    private val analyticsTracker: AnalyticsTracker,
    private val passDataSource: PassDataSource,
    private val locationListener: LocationListener,
    private val linkHandler: LinkHandler,
    private val coroutineScope: AccountCoroutineScope,
    private val accountScope: AccountCoroutineScope,
    private val snackbarDelegate: SnackbarDelegate,
    private val accountDataStore: AccountDataStore,
    private val accountStateFlow: a0_2,
    private val topBarCoroutineScope: TopBarCoroutineScope,
) : BaseViewModel<AccountState, AccountIntent>(
    initialState = AccountState(isLoading = true, isSignedIn = true, false, false, 0, 0)
) {

    /**
     * onEvent only forwards to handleIntent, so an intent sent through either method behaves the
     * same.
     */
    override suspend fun onEvent(event: AccountIntent) {
        handleIntent(event)
    }

    suspend fun handleIntent(intent: AccountIntent) {
        when (intent) {
            is AccountCloseAction -> navigationDispatcher.navigateBack()
            AccountAction -> {
                navigationDispatcher.navigateToAction(AboutRoute)
            }
            AccountHomeAction -> {
                navigationDispatcher.navigateToActionWithArguments(
                    AccountTarget,
                    StringArg(
                        "NEXT_ROUTE",
                        "home",
                    ),
                )
            }
            is AccountTabAction -> {
                val item = intent.tab
                when {
                    // Checks run top to bottom and the first match wins, so an external FunPix tab
                    // opens its link even if its title would also match a later case; a null
                    // openExternalUrl counts as false.
                    item.openExternalUrl == true && item.destination == FunPix.INSTANCE -> {
                        val url = coroutineScope.getUrl(FunPixUrl.FUNPIX_URL)
                        linkHandler.openLink(url)
                    }
                    // The notifications tab shows the permission prompt instead of navigating
                    // anywhere.
                    item.titleResId == R.string.account_notifications -> {
                        NotificationManager.instance().showPermissionPrompt(null)
                    }
                    item.titleResId == R.string.account_my_pass_perks -> {
                        // Perks opens its own destination with the argument tab = 1; a tab with no
                        // destination does nothing, both here and in the else case.
                        item.destination?.let { dest ->
                            navigationDispatcher.navigateToActionWithArguments(
                                dest,
                                IntArg("tab", 1),
                            )
                        }
                    }
                    // The single-use fast lane tab always goes to the wallet with category sufl
                    // and ignores item.destination.
                    item.titleResId == R.string.single_use_fast_lane -> {
                        navigationDispatcher.navigateToActionWithArguments(
                            WalletRoute.INSTANCE,
                            StringArg("category", "sufl")
                        )
                    }
                    else -> item.destination?.let { dest ->
                        navigationDispatcher.navigateToAction(dest)
                    }
                }
            }
            AccountSyncAction -> {
                // collect suspends handleIntent until the pass flow completes, and each value is
                // handled by an AccountCollector bound to this view model.
                passDataSource.getTicketsForTypeFlow("")
                    .asFlow()
                    .collect(AccountCollector(scope = this))
            }
            is AccountErrorAction -> state.update { it.copy(errorMessage = intent.errorMessage) }
            AccountRefreshAction -> {
                // Launched in viewModelScope so handleIntent returns at once, unlike the sync
                // case, which waits for its flow.
                viewModelScope.launch {
                    refresh()
                }
            }
            is AccountDismissAction -> {
                navigationDispatcher.navigateToAction(ParkSelectorDialogRoute.INSTANCE)
            }
        }
    }

    /**
     * Marks the state as loading, waits for the sign-in result, then clears loading and stores
     * isSignedIn in one update; if getSignInResult throws, the second update never runs and
     * isLoading stays true.
     */
    suspend fun refresh() {
        state.update {
            it.copy(isLoading = true)
        }
        val result = analyticsTracker.getSignInResult()
        state.update {
            it.copy(
                isLoading = false,
                isSignedIn = result.isSignedIn,
            )
        }
    }
}
