package com.zenvinix.mobile.cedarfair.wallet.root

import account.AccountCoroutineScope
import androidx.lifecycle.SavedStateHandle
import app.auth.CheckSignInStatus
import app.flow4.BaseViewModel
import app.ticket.OnRemoveTicket
import app.ticket.OnTabSelect
import app.ticket.TicketEvent
import app.ticket.WalletTab
import app.ticket.WalletViewState
import app.tickets2.CategoryFilter
import payment.data.PaymentRepository
import repository.WalletRepository
import yq.ConfigKey

/**
 * The wallet's root: which tab shows, the ticket picked for removal, and whether the user is signed in.
 */
class WalletViewModel(
    private val checkSignInStatus: CheckSignInStatus,
    /** The park's settings on remote config: the perks tab shows when its flag is "true". */
    private val settings: AccountCoroutineScope,
    /** The card processor: the pay tab shows when it answers the park's payment methods. */
    private val paymentRepository: PaymentRepository,
    /** The wallet route's arguments: the tab it opens on (its index among all the wallet's tabs). */
    handle: SavedStateHandle,
    /** The wallet's store: the removed ticket is recorded as deleted there. */
    private val walletRepository: WalletRepository,
) : BaseViewModel<WalletViewState, TicketEvent>(
    WalletViewState(false, false, true, false, WalletTab.getEntries()[handle["tab"] ?: 0], true, null, CategoryFilter.ALL, null, "", false, false, false)
) {
    /** The screens hand their events here (compiled callers read it as a field). */
    @JvmField val onAction: (TicketEvent) -> Unit = actionHandler

    sealed class Action : TicketEvent() {
        object DismissRemoveTicket : Action()
        /** The dialog's remove: the ticket is recorded as deleted (the pass list leaves it out) and the dialog closes. */
        class DeleteTicket(val ticket: app.tickets2.Ticket?) : Action()
    }

    /** The screen's back press: the wallet's filter goes back to all passes. */
    suspend fun onFilterClick() {
        setState { it.with(walletFilterType = CategoryFilter.ALL) }
    }

    /** Reloads the signed-in status, the perks flag and the card processor's availability, and ends the loading state. */
    suspend fun refresh() {
        val signedIn = checkSignInStatus().isSignedIn
        val perksEnabled = settings.getUrl(ConfigKey.ENABLE_WALLET_PASS_PERKS).toBoolean()
        // null: the processor's call for the park's currency and country failed
        val adyenAvailable = paymentRepository.fetchPaymentMethodsFor(null, settings.getUrl(ConfigKey.CURRENCY),
            settings.getUrl(ConfigKey.COUNTRY_CODE)) != null
        setState { it.with(isUserLoggedIn = signedIn, isLoading = false, isPassPerksEnabled = perksEnabled, isAdyenAvailable = adyenAvailable) }
    }

    override suspend fun onEvent(event: TicketEvent) {
        when (event) {
            is OnTabSelect -> setState { it.with(currentTab = event.tab) }
            is OnRemoveTicket -> setState { it.with(removeSelectedTicket = event.ticket) }
            is Action.DismissRemoveTicket -> setState { it.with(removeSelectedTicket = null) }
            is Action.DeleteTicket -> {
                event.ticket?.let { walletRepository.deleteTicket(it.id) }
                setState { it.with(removeSelectedTicket = null) }
            }
            else -> Unit
        }
    }

    private fun WalletViewState.with(
        isUserLoggedIn: Boolean = this.isUserLoggedIn,
        currentTab: WalletTab = this.currentTab,
        isLoading: Boolean = this.isLoading,
        removeSelectedTicket: app.tickets2.Ticket? = this.removeSelectedTicket,
        walletFilterType: CategoryFilter = this.walletFilterType,
        isPassPerksEnabled: Boolean = this.isPassPerksEnabled,
        isAdyenAvailable: Boolean = this.isAdyenAvailable,
    ) = WalletViewState(isVisitStarted, isThereUnreadMessages, isShoppingCartEmpty, isUserLoggedIn, currentTab, isLoading, removeSelectedTicket,
        walletFilterType, barcode, awsToken, isWalletLoading, isPassPerksEnabled, isAdyenAvailable)
}
