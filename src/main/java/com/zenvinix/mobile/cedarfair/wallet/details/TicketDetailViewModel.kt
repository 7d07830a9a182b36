package com.zenvinix.mobile.cedarfair.wallet.details

import account.AccountCoroutineScope
import app.analytics.events.EntitlementShared
import app.analytics.events.PlatformEventListener
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.flow4.BaseViewModel
import com.cedarfair.dorneypark.R
import app.remoteconfig.RemoteConfigRepository
import flows.catchErrors
import images.ImageLoader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import links.LinkHandler
import location.LocationListener
import navigation.IntArg
import navigation.NavigationDispatcher
import navigation.StringArg
import preferences.Preferences
import remoteconfig.RemoteConfigFields
import app.navigation.CfTopBarRoute
import app.navigation.ExperienceCategory
import app.navigation.ManageTicketRoute
import app.navigation.ShareBeldaVexRoute
import app.navigation.WalletRoute
import app.snackbar.ErrorMessage
import snackbar.SnackbarDelegate
import snackbarhelpers.showSnackbar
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
import ticketdetail.ShowInfoDialog
import ticketdetail.SimpleEvent
import app.ticketdetail.state.TicketDetailEvent
import app.ticketdetail.state.TicketDetailState
import app.ticketdetail.state.TicketShareEvent
import app.tickets2.Ticket
import ticketmodel.TicketType
import tickets.PassRepository
import tickets.TicketDetailLoaders
import tickets.TicketMapper
import app.repository.flow.TicketRepository
import repository.WalletRepository
import app.tickets.WalletTicketsRepository

/**
 * ViewModel for the ticket detail screen.
 */
class TicketDetailViewModel internal constructor(
    private val navigationDispatcher: NavigationDispatcher,
    private val savedStateHandle: SavedStateHandle,
    private val passRepository: PassRepository,
    private val preferences: Preferences,
    private val walletRepository: WalletRepository,
    private val dispatcher: CoroutineDispatcher,
    private val ticketMapper: TicketMapper,
    private val productRepository: WalletTicketsRepository,
    private val analytics: PlatformEventListener,
    private val ticketRepository: TicketRepository,
    private val snackbarDelegate: SnackbarDelegate,
    private val urlLauncher: AccountCoroutineScope,
    private val locationListener: LocationListener,
    imageLoader: RemoteConfigRepository,
    private val linkHandler: LinkHandler,
    ticketDetailLoaders: TicketDetailLoaders
) :
    BaseViewModel<TicketDetailState, TicketDetailEvent>(
        TicketDetailState(
            false,
            emptyList(),
            "",
            TicketType.ALL,
            emptyList(),
            null,
            emptyList(),
            emptyList(),
            false,
            null,
            false,
            false,
            false,
            false
        )
    ) {
    /**
     * The constructor takes this dependency as RemoteConfigRepository and keeps it here under the
     * ImageLoader type, which preload() below is called on.
     */
    private val imageLoader: ImageLoader = imageLoader

    /**
     * Every load below is launched in its own coroutine, so they run concurrently and finish in no
     * set order; none waits for another.
     */
    init {
        viewModelScope.launch { passRepository.refresh() }
        viewModelScope.launch { locationListener.start() }

        // The navigation arguments pick the ticket category and the selected ticket.
        val ticketTypeArg = savedStateHandle.get<String>("ticketType") ?: ""
        // An unknown or missing "ticketType" argument falls back to TicketType.ALL, so a bad route
        // still opens the screen with every ticket category.
        val ticketType = TicketType.values().firstOrNull { ticketTypeArg == it.value } ?: TicketType.ALL
        updateState {
            copy(
                selectedTicketId = savedStateHandle.get<String>("ticketId") ?: "",
                ticketType = ticketType
            )
        }
        // Matching is by substring, so any type argument containing "perks" loads perks instead of
        // tickets, even though it maps to ALL above.
        if (ticketTypeArg.contains("perks")) {
            viewModelScope.launch { productRepository.loadPerks() }
        } else {
            viewModelScope.launch { passRepository.loadTickets(ticketType) }
            // Daily tickets get a second load through the mapper on top of the normal ticket load.
            if (ticketType == TicketType.DAILY_TICKETS) {
                viewModelScope.launch { ticketMapper.loadDailyTickets(ticketType) }
            }
        }
        viewModelScope.launch { this@TicketDetailViewModel.imageLoader.preload() }
        viewModelScope.launch { productRepository.refresh() }
    }

    suspend fun handleIntent(intent: TicketDetailEvent) {
        when (intent) {
            SimpleEvent.Back -> navigationDispatcher.navigateBack()
            is OnRemoveTicket -> {
                navigationDispatcher.navigateToAction(ManageTicketRoute)
            }

            is AddToWallet -> {
                // An index out of range gives an empty ticket id, so the find below returns null
                // and that null ticket is handed to addBarcode.
                val ticketId = state.value.tickets.getOrNull(intent.index)?.ticketId.orEmpty()
                updateState {
                    copy(
                        selectedTicketId = ticketId,
                        isLoading = true
                    )
                }
                // Looked up again by id after the state update, so this finds the first ticket
                // with that id, not the one at the index.
                val ticket = state.value.tickets.find { it.ticketId == ticketId }
                // A null result means the ticket could not be added.
                if (ticketRepository.addBarcode(ticket, intent.payload) == null) {
                    showSnackbar(
                        R.string.general_error_message,
                        arrayOf<Any>(),
                        snackbarDelegate,
                        ErrorMessage("")
                    )
                }
                // Loading is cleared whether or not the add succeeded, so the spinner never stays
                // on after a failure.
                updateState { copy(isLoading = false) }
            }

            is ShowInfoDialog -> updateState { copy(infoDialog = intent.dialog) }

            is OnShare -> {
                // A season pass is routed to the share-message screen until the
                // "share_season_pass_message" flag is set; any other ticket, or a season pass once
                // the flag is true, is shared directly.
                if (intent.isBeldaVex &&
                    !preferences.get().getBoolean("share_season_pass_message", false)
                ) {
                    navigationDispatcher.navigateToActionWithArguments(
                        ShareBeldaVexRoute,
                        StringArg(
                            "ticketId",
                            intent.ticket.ticketId
                        )
                    )
                } else {
                    walletRepository.saveShareTime(intent.ticket.ticketId)
                    val ticketType =
                        TicketType.values().firstOrNull { intent.ticket.type == it.value } ?: TicketType.ALL
                    val title: TextResource = when (ticketType) {
                        TicketType.SEASON_PASS -> IdTextResource(R.string.passes_and_tickets_season_pass)
                        TicketType.DAILY_TICKETS -> IdTextResource(R.string.passes_and_tickets_daily_ticket_text)
                        TicketType.SUFL -> IdTextResource(R.string.single_use_fast_lane)
                        TicketType.EXTRAS -> IdTextResource(R.string.passes_and_tickets_extras_text)
                        else -> Empty
                    }
                    sendEffect(TicketShareEvent(intent.ticket.passNumber, title))
                }
                // Runs on both branches, so the share analytics event fires even when the user was
                // only sent to the message screen.
                afterShare(intent.ticket)
            }

            is OpenPassPerks -> navigationDispatcher.navigateToActionWithArguments(
                WalletRoute,
                IntArg(
                    "tab",
                    1
                ),
                StringArg(
                    "pass",
                    intent.pass
                )
            )

            SimpleEvent.DismissInfoDialog -> updateState { copy(infoDialog = null) }
            is ShareContentEvent -> {
                // collect does not return while the flow keeps emitting, so this call suspends
                // handleIntent until the flow ends or the caller's coroutine is cancelled.
                walletRepository.watchTicket(intent.barcode)
                    .flowOn(dispatcher)
                    .catchErrors()
                    .collect { tickets -> updateState { copy(tickets = tickets) } }
            }

            SimpleEvent.BuyExtras -> navigationDispatcher.navigateToActionWithArguments(
                CfTopBarRoute,
                StringArg(
                    "product_group",
                    ExperienceCategory.ExtrasAddons.value
                )
            )

            ActivateTicket -> {
                val current = state.value
                // Nothing happens when the selected index is out of range, so the activation flag
                // stays false.
                current.tickets.getOrNull(current.selectedTicketIndex)?.let { ticket ->
                    val url = urlLauncher.launch(RemoteConfigFields.PASS_ACTIVATION_URL)
                    // The pass number is appended as a raw query parameter, e.g.
                    // "<url>?passNumber=123"; it is not URL-encoded here.
                    linkHandler.open(url + "?passNumber=" + ticket.passNumber)
                    updateState { copy(isActivationOpen = true) }
                }
            }

            ActivationClosed -> {
                // The flag is cleared before going back, so state reads as closed even if
                // navigation fails.
                updateState { copy(isActivationOpen = false) }
                navigationDispatcher.navigateBack()
            }
        }
    }

    private fun afterShare(ticket: Ticket) {
        // Logs the entitlement share with the ticket's raw type string rather than the mapped
        // TicketType.
        com.bumptech.glide.d_2.w(analytics, EntitlementShared(ticket.type))
    }

    override suspend fun onEvent(action: TicketDetailEvent) {
        handleIntent(action)
    }
}
