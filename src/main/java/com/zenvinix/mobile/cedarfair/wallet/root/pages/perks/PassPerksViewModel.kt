package com.zenvinix.mobile.cedarfair.wallet.root.pages.perks

import account.AccountCoroutineScope
import analytics.Analytics
import androidx.lifecycle.viewModelScope
import config.RemoteConfigRepositoryImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import links.LinkHandler
import navigation.IntArg
import navigation.Navigator
import navigation.StringArg
import app.remoteconfig.RemoteConfigRepository
import app.navigation.AboutRoute
import app.navigation.AccountTarget
import routes.AddPassRoute
import routes.ExpiredRedeemedPerkRoute
import app.navigation.WalletDetailsRoute
import torrovex.AddPassEvent
import torrovex.InitialState
import torrovex.LoadingState
import torrovex.LoginClickedEvent
import torrovex.OnOwnerChangeEvent
import torrovex.OnSeeRewardsEvent
import torrovex.OpenExpiredRedeemedPerkEvent
import torrovex.PassPerkEvent
import torrovex.PassPerkState
import torrovex.PassPerksLambda
import torrovex.PerkSelectedEvent
import torrovex.PurchasePassEvent
import torrovex.PurchasePassLambda
import torrovex.RefreshingState
import torrovex.SignUpClickedEvent
import tracking.AnalyticsTracker
import urls.FunPixUrl
import app.flow4.BaseViewModel
import visittracker.VisitTrackerState

class PassPerksViewModel(
    private val navigationDispatcher: Navigator,
    private val passRepository: AnalyticsTracker,
    private val analytics: Analytics,
    private val urlProvider: AccountCoroutineScope,
    tracker: RemoteConfigRepositoryImpl,
    private val linkHandler: LinkHandler,
) : BaseViewModel<PassPerkState, PassPerkEvent>(
        PassPerkState(
            state = InitialState,
            owners = emptyList(),
            selectedPass = "",
            perks = emptyList(),
            zalveRix = emptyList(),
            redeemedPerks = emptyList(),
            zoneId = "",
            enableVisitTracker = false,
            rewardsVisitTrackerState = VisitTrackerState(zoneIds = "", passHolderLimit = 0, passHolderCount = 0)
        )
    ) {
    /**
     * The constructor parameter is kept only under the RemoteConfigRepository interface type, so
     * members see the interface rather than the implementation.
     */
    private val tracker: RemoteConfigRepository = tracker

    override suspend fun onEvent(event: PassPerkEvent) {
        handleAction(event)
    }

    /**
     * isRefresh picks RefreshingState over LoadingState; either way the state is set before the
     * load coroutine starts, so the first emission shows the indicator.
     */
    fun setLoading(isRefresh: Boolean) {
        if (isRefresh) {
            mutableState.update { it.copy(state = RefreshingState) }
        } else {
            mutableState.update { it.copy(state = LoadingState) }
        }

        // The load runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch(block = PassPerksLambda(this))
    }

    private suspend fun handleAction(action: PassPerkEvent) {
        when (action) {
            OnSeeRewardsEvent -> {
                // The perks page link is resolved through urlProvider and handed to linkHandler;
                // no state changes here.
                linkHandler.open(urlProvider.urlFor(FunPixUrl.PASS_PERKS_URL))
            }

            is OnOwnerChangeEvent ->
                mutableState.update {
                    // Only selectedPass changes; the perk lists stay as they were.
                    it.copy(
                        selectedPass = action.pass,
                    )
                }
            AddPassEvent -> {
                navigationDispatcher.navigateToAction(
                    routeAction = AddPassRoute,
                )
            }

            LoginClickedEvent -> {
                // NEXT_ROUTE keeps its {tab}, {category} and {pass} placeholders unfilled here,
                // and WALLET_TAB 1 is passed alongside for after login.
                navigationDispatcher.navigateToActionWithArguments(
                    routeAction = AccountTarget,
                    StringArg("NEXT_ROUTE", "wallet?tab={tab}&category={category}&pass={pass}"),
                    IntArg("WALLET_TAB", 1),
                )
            }

            PurchasePassEvent -> {
                // Purchase work runs in viewModelScope rather than inline, so onEvent returns
                // without waiting for it.
                viewModelScope.launch(block = PurchasePassLambda(this))
            }

            SignUpClickedEvent -> {
                // Same return route and tab as login, but it starts from AboutRoute instead of
                // AccountTarget.
                navigationDispatcher.navigateToActionWithArguments(
                    routeAction = AboutRoute,
                    StringArg("NEXT_ROUTE", "wallet?tab={tab}&category={category}&pass={pass}"),
                    IntArg("WALLET_TAB", 1),
                )
            }

            OpenExpiredRedeemedPerkEvent -> {
                // Reads the current selection at the moment of the event; with no owner chosen
                // this is the initial empty string.
                val passId = state.value.selectedPass
                navigationDispatcher.navigateToActionWithArguments(
                    ExpiredRedeemedPerkRoute,
                    StringArg("passId", passId)
                )
            }

            is PerkSelectedEvent -> {
                // Both ticketType and ticketId come from the selected perk and are passed as
                // string arguments.
                navigationDispatcher.navigateToActionWithArguments(
                    WalletDetailsRoute,
                    StringArg("ticketType", action.perk.ticketType),
                    StringArg("ticketId", action.perk.ticketId)
                )
            }
        }
    }
}
