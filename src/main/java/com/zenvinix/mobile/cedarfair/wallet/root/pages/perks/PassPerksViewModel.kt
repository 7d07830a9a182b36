/*
 * Drives the pass perks page, starting from an initial state with no owners, selected pass or
 * perks and with the visit tracker disabled. Each PassPerkEvent becomes a state update, an opened
 * link, a navigation or a coroutine launch. setLoading marks the state as loading or refreshing
 * and then launches PassPerksLambda with this view model, which reads perkRepository. Purchases
 * run PurchasePassLambda in the same scope. Login and sign-up navigation both pass the same
 * NEXT_ROUTE template and WALLET_TAB 1.
 */
package com.zenvinix.mobile.cedarfair.wallet.root.pages.perks

import account.AccountCoroutineScope
import app.analytics.events.AnalyticsDispatcher as Analytics
import androidx.lifecycle.viewModelScope
import app.remoteconfig.RemoteConfigRepository as RemoteConfigRepositoryImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import links.LinkHandler
import navigation.IntArg
import navigation.Navigator
import navigation.StringArg
import app.remoteconfig.RemoteConfigRepository
import app.navigation.AboutRoute
import app.navigation.AccountTarget
import routes.BarcodeRoute as AddPassRoute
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
import torrovex.copy
import analytics.AnalyticsTracker
import yq.ConfigKey as FunPixUrl
import app.flow4.BaseViewModel
import rewards.RewardsVisitTrackerState as VisitTrackerState

class PassPerksViewModel(
    private val navigationDispatcher: Navigator,
    val passRepository: AnalyticsTracker,
    private val analytics: Analytics,
    val urlProvider: AccountCoroutineScope,
    tracker: RemoteConfigRepositoryImpl,
    private val linkHandler: LinkHandler,
    /** The perks' source (the view model's loads, PassPerksLambda, read it). */
    val perkRepository: perks.PerkRepository,
) : BaseViewModel<PassPerkState, PassPerkEvent>(
        PassPerkState(
            /* state = */ InitialState.INSTANCE,
            /* owners = */ emptyList(),
            /* selectedPass = */ "",
            /* perks = */ emptyList(),
            /* zalveRix = */ emptyList(),
            /* redeemedPerks = */ emptyList(),
            /* zoneId = */ "",
            /* enableVisitTracker = */ false,
            /* rewardsVisitTrackerState = */ VisitTrackerState(zoneIds = "", passHolderLimit = 0, passHolderCount = 0)
        )
    ) {
    /**
     * Exposes the tracker parameter as a public property; its type is the same
     * RemoteConfigRepository, imported under a second alias.
     */
    val tracker: RemoteConfigRepository = tracker

    override suspend fun onEvent(event: PassPerkEvent) {
        handleAction(event)
    }

    /**
     * The state kind is set before the launch, so the UI shows RefreshingState for a refresh or
     * LoadingState otherwise while PassPerksLambda runs in viewModelScope.
     */
    fun setLoading(isRefresh: Boolean) {
        if (isRefresh) {
            mutableState.update { it.copy(state = RefreshingState.INSTANCE) }
        } else {
            mutableState.update { it.copy(state = LoadingState.INSTANCE) }
        }

        viewModelScope.launch(block = PassPerksLambda(this))
    }

    private suspend fun handleAction(action: PassPerkEvent) {
        when (action) {
            OnSeeRewardsEvent.INSTANCE -> {
                // The URL comes from urlProvider for the PASS_PERKS_URL key, and linkHandler opens
                // it.
                linkHandler.open(urlProvider.getUrl(FunPixUrl.PASS_PERKS_URL))
            }

            is OnOwnerChangeEvent ->
                mutableState.update {
                    // Only selectedPass changes; perks, owners and the other fields keep their
                    // current values.
                    it.copy(
                        selectedPass = action.pass,
                    )
                }
            AddPassEvent.INSTANCE -> {
                navigationDispatcher.navigateToAction(
                    /* routeAction = */ AddPassRoute,
                )
            }

            LoginClickedEvent.INSTANCE -> {
                // NEXT_ROUTE is sent as a template with its tab, category and pass placeholders
                // unfilled, together with WALLET_TAB 1; SignUpClickedEvent sends the same pair to
                // AboutRoute.
                navigationDispatcher.navigateToActionWithArguments(
                    /* routeAction = */ AccountTarget,
                    StringArg("NEXT_ROUTE", "wallet?tab={tab}&category={category}&pass={pass}"),
                    IntArg("WALLET_TAB", 1),
                )
            }

            PurchasePassEvent.INSTANCE -> {
                // Runs in viewModelScope, so the purchase coroutine is cancelled when the view
                // model is cleared.
                viewModelScope.launch(block = PurchasePassLambda(this))
            }

            SignUpClickedEvent.INSTANCE -> {
                navigationDispatcher.navigateToActionWithArguments(
                    /* routeAction = */ AboutRoute,
                    StringArg("NEXT_ROUTE", "wallet?tab={tab}&category={category}&pass={pass}"),
                    IntArg("WALLET_TAB", 1),
                )
            }

            OpenExpiredRedeemedPerkEvent.INSTANCE -> {
                // Reads the selection at the moment of the click; with no prior owner change this
                // is the initial empty string.
                val passId = state.value.selectedPass
                navigationDispatcher.navigateToActionWithArguments(
                    ExpiredRedeemedPerkRoute,
                    StringArg("passId", passId)
                )
            }

            is PerkSelectedEvent -> {
                // The selected perk's type and id become the ticketType and ticketId arguments of
                // the wallet details route.
                navigationDispatcher.navigateToActionWithArguments(
                    WalletDetailsRoute.INSTANCE,
                    StringArg("ticketType", action.perk.type),
                    StringArg("ticketId", action.perk.id)
                )
            }
        }
    }
}
