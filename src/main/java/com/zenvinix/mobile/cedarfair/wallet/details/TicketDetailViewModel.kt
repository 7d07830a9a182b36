/*
 * Drives the ticket detail screen. On creation it reads the ticket id and category from the
 * navigation arguments into state, refreshes passes, and launches several loaders that each fill
 * part of the state; every loader is handed the whole view model, so it works through this class's
 * repositories and state. User events arrive through onEvent, which forwards them to handleIntent.
 * Each branch there navigates, updates state, or sends a one-shot effect such as share content.
 * State holds the ticket list, the selected ticket id, the ticket pending removal, and the loading
 * and activation flags.
 */
package com.zenvinix.mobile.cedarfair.wallet.details

import account.AccountCoroutineScope
import android.content.SharedPreferences
import app.analytics.events.AnalyticsPlatform
import app.analytics.events.EntitlementShared
import app.analytics.events.PlatformEventListener
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.flow4.BaseViewModel
import com.cedarfair.dorneypark.R
import app.remoteconfig.RemoteConfigRepository
import javax.inject.Provider as Preferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import links.LinkHandler
import location.LocationListener
import navigation.IntArg
import navigation.NavigationDispatcher
import navigation.StringArg
import yq.ConfigKey as RemoteConfigFields
import app.navigation.CfTopBarRoute
import app.navigation.ExperienceCategory
import app.navigation.ManageTicketRoute
import app.navigation.ShareBeldaVexRoute
import app.navigation.WalletRoute
import app.snackbar.ErrorMessage
import app.snackbar.SnackbarController
import snackbar.SnackbarDelegate
import ui.text.Empty
import ui.text.IdTextResource
import ui.text.TextResource
import app.ticketdetail.state.ActivateTicket
import app.ticketdetail.state.ActivationClosed
import app.ticketdetail.state.AddToWallet
import app.ticketdetail.state.OnRemoveTicket
import app.ticketdetail.state.OnShare
import app.ticketdetail.state.OpenPassPerks
import app.ticketdetail.state.ShareContentEvent
import app.ticketdetail.state.CheckTicketRemove as ShowInfoDialog
import app.ticketdetail.state.ObjectEvent as SimpleEvent
import app.ticketdetail.state.PassActivationFlagLoader
import app.ticketdetail.state.TermsUrlLoader
import app.ticketdetail.state.TicketDetailEvent
import app.ticketdetail.state.TicketDetailLoader
import app.ticketdetail.state.TicketDetailState
import app.ticketdetail.state.TicketListLoader
import app.ticketdetail.state.TicketTypeLoader
import app.ticketdetail.state.WalletPerksFlagLoader
import app.ticketdetail.state.copy
import app.tickets2.Ticket
import app.tickets2.CategoryFilter as TicketType
import tickets.PassRepository
import checkout.CheckoutRepository
import repository.WalletRepository
import app.tickets.WalletTicketsRepository

/**
 * ViewModel for the ticket detail screen.
 */
class TicketDetailViewModel internal constructor(
    @JvmField val navigationDispatcher: NavigationDispatcher,
    private val savedStateHandle: SavedStateHandle,
    internal val passRepository: PassRepository,
    private val preferences: Preferences<SharedPreferences>,
    internal val walletRepository: WalletRepository,
    private val dispatcher: CoroutineDispatcher,
    internal val productRepository: WalletTicketsRepository,
    private val analytics: PlatformEventListener,
    private val checkoutRepository: CheckoutRepository,
    private val snackbarDelegate: SnackbarDelegate,
    internal val urlLauncher: AccountCoroutineScope,
    internal val locationListener: LocationListener,
    imageLoader: RemoteConfigRepository,
    private val linkHandler: LinkHandler,
) :
    BaseViewModel<TicketDetailState, TicketDetailEvent>(
        TicketDetailState(
            false,
            emptyList<Any>(),
            "",
            TicketType.ALL,
            emptyList<Any>(),
            null,
            emptyList<Any>(),
            emptyList<Any>(),
            false,
            null,
            false,
            false,
            false,
            false
        )
    ) {
    /**
     * The constructor takes this dependency as RemoteConfigRepository and keeps it here; the wallet categories are
     * synced from it (named preload()) and the loaders read its switches.
     */
    internal val imageLoader: RemoteConfigRepository = imageLoader

    init {
        // The refresh runs in its own coroutine, and nothing below waits for it, so the loaders
        // can start before it finishes.
        viewModelScope.launch { passRepository.refresh() }

        // The navigation arguments pick the ticket category and the selected ticket.
        val ticketTypeArg = savedStateHandle.get<String>("ticketType") ?: ""
        // An argument that matches no category's value falls back to ALL, so a missing argument
        // still yields a usable category.
        val ticketType = TicketType.values().firstOrNull { ticketTypeArg == it.value } ?: TicketType.ALL
        // The selected id and category go into state before any loader coroutine is launched
        // below.
        updateState {
            copy(
                selectedTicketId = savedStateHandle.get<String>("ticketId") ?: "",
                type = ticketType
            )
        }
        // This is a substring test, so any argument that contains "perks", not only an exact
        // value, picks TicketDetailLoader instead of TicketTypeLoader.
        if (ticketTypeArg.contains("perks")) {
            viewModelScope.launch { TicketDetailLoader(this@TicketDetailViewModel).load() }
        } else {
            viewModelScope.launch { TicketTypeLoader(this@TicketDetailViewModel, ticketType).load() }
        }
        // Both calls share one coroutine, so the ticket list loads only after the wallet category
        // sync has returned.
        viewModelScope.launch {
            this@TicketDetailViewModel.imageLoader.syncWalletCategories()
            TicketListLoader(this@TicketDetailViewModel, ticketType).load()
        }
        // These three loaders each run in a separate coroutine with no order between them, so none
        // of them may rely on another having finished.
        viewModelScope.launch { TermsUrlLoader(this@TicketDetailViewModel).load() }
        viewModelScope.launch { PassActivationFlagLoader(this@TicketDetailViewModel).load() }
        viewModelScope.launch { WalletPerksFlagLoader(this@TicketDetailViewModel).load() }
    }

    suspend fun handleIntent(intent: TicketDetailEvent) {
        when (intent) {
            // R8 kept the three object events as ObjectEvent's VARIANT_ONE..THREE (Back, DismissInfoDialog, BuyExtras).
            SimpleEvent.VARIANT_ONE -> navigationDispatcher.navigateBack()
            is OnRemoveTicket -> {
                navigationDispatcher.navigateToAction(ManageTicketRoute.INSTANCE)
            }

            is AddToWallet -> {
                // getOrNull turns an out-of-range index into null, which orEmpty then turns into
                // an empty id; for example, index 5 with three tickets gives "".
                val ticketId = (state.value.tickets.getOrNull(intent.selectedIndex) as Ticket?)?.id.orEmpty()
                updateState {
                    copy(
                        selectedTicketId = ticketId,
                        isLoading = true
                    )
                }
                // The ticket is looked up again by id in the current state rather than taken from
                // the index above.
                val ticket = state.value.tickets.find { (it as Ticket).id == ticketId } as Ticket?
                // A null result (or no ticket) means the ticket could not be added to the phone's wallet.
                if (ticket?.let { checkoutRepository.addToWallet(it, intent.context) } == null) {
                    // The general error snackbar appears in two cases: no ticket has the id, or
                    // addToWallet returns null.
                    SnackbarController.show(
                        snackbarDelegate,
                        ErrorMessage(""),
                        IdTextResource(R.string.general_error_message)
                    )
                }
                // Loading is cleared on both the success and the error path once the attempt above
                // returns.
                updateState { copy(isLoading = false) }
            }

            // The info dialog is the remove confirmation of the ticket that it names.
            is ShowInfoDialog -> updateState { copy(removeSelectedTicket = intent.ticket) }

            is OnShare -> {
                // A BeldaVex share opens the dedicated share screen only while the stored
                // "share_season_pass_message" flag is false; the flag reads as false when it has
                // never been stored.
                if (intent.isBeldaVex &&
                    !preferences.get().getBoolean("share_season_pass_message", false)
                ) {
                    navigationDispatcher.navigateToActionWithArguments(
                        ShareBeldaVexRoute.INSTANCE,
                        StringArg(
                            "ticketId",
                            intent.ticket.id
                        )
                    )
                } else {
                    // On the direct share path, the share time is saved first, and the ticket's
                    // type string is then mapped to a title. For example, a type equal to
                    // SEASON_PASS's value gives the season pass title, while an unmatched type
                    // falls back to ALL and gets an empty title.
                    walletRepository.saveShareTime(intent.ticket.id)
                    val ticketType =
                        TicketType.values().firstOrNull { intent.ticket.type == it.value } ?: TicketType.ALL
                    val title: TextResource = when (ticketType) {
                        TicketType.SEASON_PASS -> IdTextResource(R.string.passes_and_tickets_season_pass)
                        TicketType.DAILY_TICKETS -> IdTextResource(R.string.passes_and_tickets_daily_ticket_text)
                        TicketType.SUFL -> IdTextResource(R.string.single_use_fast_lane)
                        TicketType.EXTRAS -> IdTextResource(R.string.passes_and_tickets_extras_text)
                        else -> Empty.instance
                    }
                    sendEffect(ShareContentEvent(intent.ticket.barcode, title))
                }
                // The analytics event fires on both share paths, including when the user is only
                // sent to the share screen.
                afterShare(intent.ticket)
            }

            is OpenPassPerks -> navigationDispatcher.navigateToActionWithArguments(
                WalletRoute.INSTANCE,
                IntArg(
                    "tab",
                    1
                ),
                StringArg(
                    "pass",
                    intent.pass
                )
            )

            // Clearing the ticket set by ShowInfoDialog empties removeSelectedTicket, which undoes
            // that event's state change.
            SimpleEvent.VARIANT_TWO -> updateState { copy(removeSelectedTicket = null) }

            // Opens the top-bar route filtered to the extras and add-ons product group.
            SimpleEvent.VARIANT_THREE -> navigationDispatcher.navigateToActionWithArguments(
                CfTopBarRoute,
                StringArg(
                    "product_group",
                    ExperienceCategory.ExtrasAddons.value
                )
            )

            // The ticket at findSelectedIndex is used; if none exists there, nothing opens and the
            // flag stays unchanged.
            ActivateTicket.INSTANCE -> {
                val current = state.value
                (current.tickets.getOrNull(current.findSelectedIndex()) as Ticket?)?.let { ticket ->
                    val url = urlLauncher.getUrl(RemoteConfigFields.PASS_ACTIVATION_URL)
                    // The configured activation URL gets the ticket barcode appended as a
                    // passNumber query parameter.
                    linkHandler.open(url + "?passNumber=" + ticket.barcode)
                    // This flag is set only after the link is opened, and ActivationClosed clears
                    // it again.
                    updateState { copy(passActivationTriggered = true) }
                }
            }

            // The flag is reset before navigating back, so it is not left set to true.
            ActivationClosed.INSTANCE -> {
                updateState { copy(passActivationTriggered = false) }
                navigationDispatcher.navigateBack()
            }
        }
    }

    /**
     * Sends EntitlementShared with the ticket's type to all analytics platforms.
     */
    private fun afterShare(ticket: Ticket) {
        analytics.dispatch(EntitlementShared(ticket.type), AnalyticsPlatform.All)
    }

    /**
     * Every event goes straight to handleIntent, which holds all of the branching.
     */
    override suspend fun onEvent(action: TicketDetailEvent) {
        handleIntent(action)
    }
}
