/*
 * Holds the state of the passes-and-tickets screen and turns each PassEvent into a state change, a
 * navigation or an outgoing event. loadTickets reads the wallet's entitlements, drops tickets
 * whose ids are recorded as deleted, groups the rest by category and picks a selected category. It
 * runs again each time the deleted-ticket flow emits after its first value. Refreshes, filter
 * updates and the expiring-offer sync are launched on viewModelScope, so they run apart from
 * onEvent and from one another. Writes go through state.updateAndGet, while handlers read the
 * current snapshot from stateFlow.value.
 */
package com.zenvinix.mobile.cedarfair.wallet.root.pages.passes

import androidx.lifecycle.viewModelScope
import cache.OfferQuery
import datastore.TicketsSource
import flows.asFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import app.ui3.TopBarCoroutineScope
import loading.LoadState
import location.LocationListener
import logging.Logger
import app.tickets2.CategoryFilter
import app.tickets2.Ticket
import navigation.Navigator
import navigation.StringArg
import app.venue3.OfferRepository
import app.passes.ui.OnRemoveItem
import app.passes.ui.OnBarcodeClick
import app.passes.ui.OnCategorySelect
import app.passes.ui.OnExtrasClick
import app.passes.ui.OnFastLaneClick
import app.passes.ui.OnParkAdmissionClick
import app.passes.ui.OnParkAdmissionTicketClick
import app.passes.ui.OnRideAgainClick
import app.passes.ui.OnSelectTab
import app.passes.ui.OnShowExpiredBeldaVex
import app.passes.ui.OnShowValviLixBottomSheet
import app.passes.ui.OnTicketSelect
import app.passes.ui.PassEvent
import app.passes.ui.PassesState
import app.passes.ui.Retry
import app.passes.ui.SwipeToRemove
import routes.BarcodeRoute
import destinations.BarcodeDestination
import app.navigation.CfTopBarRoute
import app.navigation.ExperienceCategory
import app.navigation.ExpiredSeasonPassesRoute
import app.navigation.FastLaneScreen
import app.navigation.SingleUseFastLane
import app.navigation.WalletDetailsRoute
import dao.AnalyticsTracker
import services.WalletFlowStarter
import app.snackbar.SnackbarController
import app.tickets.WalletTicketsRepository
import app.flow4.BaseViewModel
import repository.WalletRepository

/**
 * The screen starts in LoadState.Loading with empty lists and maps, a zero ticket count and every
 * flag false; the arguments follow PassesState's constructor order by position.
 */
public class PassesAndTicketsViewModel(
    private val navigationDispatcher: Navigator,
    private val passesSource: WalletTicketsRepository,
    private val ticketsSource: TicketsSource,
    private val walletFlowStarter: WalletFlowStarter,
    private val snackbarDelegate: SnackbarController,
    private val analyticsTracker: AnalyticsTracker,
    private val locationListener: LocationListener,
    private val passesLoader: TopBarCoroutineScope,
    private val walletRepository: WalletRepository,
    private val ticketsSyncer: OfferRepository,
) : BaseViewModel<PassesState, PassEvent>(
    PassesState(
        LoadState.Loading,
        null,
        emptyList(),
        null,
        false,
        false,
        emptyMap(),
        0,
        false,
        false,
        emptyList(),
    )
) {

    private var selectedCategory: String? = null
    private var isFirstLoad: Boolean = true

    init {
        // a ticket that the wallet's remove records as deleted leaves the list (the first value is the list's own load)
        viewModelScope.launch { walletRepository.observeDeletedTickets().drop(1).collect { loadTickets() } }
    }

    /**
     * The count is the size of whatever passesLoader.load() returns; if load throws, the exception
     * reaches the caller and ticketCount stays as it was.
     */
    internal suspend fun updatePassCount() {
        val ticketCount = passesLoader.load().size
        state.updateAndGet { state ->
            state.copy(ticketCount = ticketCount)
        }
    }

    /** Refreshes the stored passes (PassesAndTicketsRefreshTask's first load). */
    internal fun loadPassesWithCount(forceRefresh: Boolean) {
        // Returns at once, because the refresh is launched on viewModelScope and is cancelled
        // along with the view model.
        launchRefresh(forceRefresh)
    }

    /**
     * Loads the passes' tickets from the wallet and files them by category; when none is chosen yet, the first category holding a ticket of the chosen tab (OnSelectTab: a season
     * pass's for the season tab, else one of the tab's type), else the first category. The tickets recorded as deleted
     * are left out.
     */
    internal suspend fun loadTickets() {
        val passes = try {
            // first() reads the deleted ids once, so a deletion recorded after this read only
            // takes effect when the next emission triggers another load.
            val deleted = walletRepository.observeDeletedTickets().first()
            // Each pass stays paired with its own surviving tickets, because the season-pass check
            // below needs the pass itself.
            walletRepository.fetchEntitlements().map { pass -> pass to pass.tickets.filterIsInstance<Ticket>().filter { it.id !in deleted } }
        } catch (e: Exception) {
            // A failure in either call marks the screen as failed; the earlier ticket map,
            // categories and selection are left in place.
            state.updateAndGet { it.copy(loadState = LoadState.Error(e)) }
            return
        }
        val tickets = passes.flatMap { it.second }
        // groupBy keeps categories in the order they first appear, so tickets in categories A, B,
        // A give the keys [A, B].
        val ticketsByCategory = tickets.groupBy { it.category }
        state.updateAndGet { state ->
            val tab = state.selectedFilter
            // Passes are scanned in order, and the first match is a ticket whose lowercased type
            // equals the tab's value or, on the SEASON_PASS tab, any ticket of a BeldaVex pass;
            // with no tab selected this is always null.
            val tabCategory = passes.firstNotNullOfOrNull { (pass, list) ->
                list.firstOrNull { tab != null && (it.type?.lowercase() == tab.value || tab == CategoryFilter.SEASON_PASS && pass.isBeldaVex) }
            }?.category
            // A category that is already selected always wins, so a reload never moves the user's
            // choice; with no tickets and nothing selected it stays null.
            state.copy(
                loadState = LoadState.Success(tickets),
                ticketsByCategory = ticketsByCategory,
                categories = ticketsByCategory.keys.toList(),
                selectedCategory = state.selectedCategory ?: tabCategory ?: ticketsByCategory.keys.firstOrNull(),
            )
        }
    }

    /**
     * A pass number that the add-pass form hands back: added to the wallet, then the passes' tickets load again; a
     * barcode that the back end refuses opens the not-found screen with it.
     */
    internal suspend fun addPass(barcode: String) {
        try {
            walletRepository.addBarcode(barcode)
        } catch (e: Exception) {
            // Every exception from addBarcode takes this path, and the list is not reloaded
            // afterwards.
            navigationDispatcher.navigateToActionWithArguments(BarcodeDestination.INSTANCE, StringArg("barcode", barcode))
            return
        }
        loadTickets()
    }

    private fun launchRefresh(forceRefresh: Boolean) {
        viewModelScope.launch {
            walletFlowStarter.refreshTickets(
                forceRefresh = forceRefresh,
            )
        }
    }

    /**
     * The two launches are independent, so the expiring-offer sync and the filter update can
     * finish in either order.
     */
    private fun openPassDetails(
        filter: CategoryFilter,
        ticketId: String?,
        shouldOpenSheet: Boolean,
        skipWarmUp: Boolean,
    ) {
        viewModelScope.launch {
            refreshExpiringPasses()
        }

        viewModelScope.launch {
            passesSource.updateFilter(
                categoryFilter = filter,
                ticketId = ticketId,
                shouldOpenSheet = shouldOpenSheet,
                skipWarmUp = skipWarmUp,
            )
        }
    }

    private suspend fun refreshExpiringPasses() {
        // This reads the current snapshot, so before the tickets have loaded the map is empty and
        // the method returns without a lookup.
        val expiringPasses = stateFlow.value.ticketsByCategory[CategoryFilter.SUFL.value].orEmpty()
        // Only look up expiring offers when single-use passes are present
        if (expiringPasses.isEmpty()) return

        // collect suspends for as long as the flow keeps emitting; only Success values reach
        // passesSource, and Loading or Error values are passed over.
        ticketsSyncer.resolveOffers(
            query = OfferQuery.EXPIRES,
            refresh = true,
            includeExpired = false,
        ).asFlow().collect { offerResponse ->
            if (offerResponse is LoadState.Success) {
                passesSource.sync(offerResponse.output)
            }
        }
    }

    /**
     * EXTRAS keeps the current category, while any other tab resets it to the first known
     * category, or null when there are none.
     */
    private fun selectTab(filter: CategoryFilter) {
        state.updateAndGet { state ->
            state.copy(
                selectedFilter = filter,
                selectedCategory = when (filter) {
                    CategoryFilter.EXTRAS -> state.selectedCategory
                    else -> state.categories.firstOrNull()
                },
            )
        }
    }

    override suspend fun onEvent(event: PassEvent) {
        when (event) {
            is OnSelectTab -> {
                selectTab(event.filter)
            }

            is OnCategorySelect -> {
                // The category is stored as given, without checking it against the known
                // categories.
                state.updateAndGet { state ->
                    state.copy(selectedCategory = event.category)
                }
            }

            is OnShowExpiredBeldaVex -> {
                // This only raises the flag; the OnShowValviLixBottomSheet handler clears it after
                // navigating.
                state.updateAndGet { state ->
                    state.copy(isRefreshing = true)
                }
            }

            is OnShowValviLixBottomSheet -> {
                navigationDispatcher.navigateToActionWithArguments(
                    ExpiredSeasonPassesRoute.INSTANCE,
                    StringArg("ticketId", "ticketId")
                )
                state.updateAndGet {
                    it.copy(isRefreshing = false)
                }
            }

            // OnParkAdmissionClick and OnParkAdmissionTicketClick open the same product group.
            OnParkAdmissionClick -> {
                navigationDispatcher.navigateToActionWithArguments(
                    CfTopBarRoute,
                    StringArg("product_group", ExperienceCategory.ParkAdmission.value),
                )
            }

            OnExtrasClick -> {
                navigationDispatcher.navigateToActionWithArguments(
                    CfTopBarRoute,
                    StringArg("product_group", ExperienceCategory.ExtrasAddons.value),
                )
            }

            OnParkAdmissionTicketClick -> {
                navigationDispatcher.navigateToActionWithArguments(
                    CfTopBarRoute,
                    StringArg("product_group", ExperienceCategory.ParkAdmission.value),
                )
            }

            OnFastLaneClick -> {
                navigationDispatcher.navigateToAction(FastLaneScreen)
            }

            is OnTicketSelect -> {
                navigationDispatcher.navigateToActionWithArguments(
                    WalletDetailsRoute.INSTANCE, StringArg(
                        "ticketId", event.ticketId
                    ), StringArg(
                        "ticketType", event.type.value
                    )
                )
            }

            is SwipeToRemove -> {
                with(Logger) {
                    tag("PassesViewModel")
                    log("Swipe to remove : ${event.ticketId}")
                }

                // The search covers every category, and the first ticket with a matching id wins;
                // an id that is not found sends nothing.
                stateFlow.value.ticketsByCategory.values.flatten().firstOrNull { ticket ->
                    ticket.id == event.ticketId
                }?.let { ticket ->
                    sendEvent(OnRemoveItem(ticket))
                }
            }

            is OnBarcodeClick -> {
                navigationDispatcher.navigateToActionWithArguments(
                    BarcodeRoute, StringArg("ARG_BARCODE", event.barcode)
                )
            }

            is Retry -> {
                // A retry never targets a ticket or opens the sheet, and it passes the event's
                // isRefreshing on as skipWarmUp.
                openPassDetails(
                    filter = event.selectedFilterType,
                    ticketId = null,
                    shouldOpenSheet = false,
                    skipWarmUp = event.isRefreshing
                )
            }

            is OnRideAgainClick -> {
                navigationDispatcher.navigateToActionWithArguments(
                    SingleUseFastLane.INSTANCE,
                    StringArg("fimsId", event.fimsId)
                )
            }
        }
    }
}
