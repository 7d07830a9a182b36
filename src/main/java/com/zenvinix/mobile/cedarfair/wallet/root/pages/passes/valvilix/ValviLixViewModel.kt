/*
 * Holds the state of the expired-pass screen and handles each ExpiredPassAction through
 * navigateToEvent. The selection is kept in three parts of the state that the checkbox and confirm
 * handlers update together: checkBoxStates keyed by ticket id, the selectedExpiredPassIds list,
 * and isSelectAll, which is true when that list is as long as expiredSeasonPasses. The removal
 * handlers watch each chosen ticket through TicketRepository, send OnRemoveExpiredPassItem for
 * selected tickets found in items, then navigate back. showExpiredPassDetail controls the detail
 * view, and a back click closes that view before it leaves the screen.
 */
package com.zenvinix.mobile.cedarfair.wallet.root.pages.passes.valvilix

import androidx.lifecycle.SavedStateHandle
import datastore.AccountDataStore
import app.valvilix.ExpiredPassAction
import app.valvilix.ValviLixState
import app.valvilix.copy
import app.valvilix.OnBackClick
import app.valvilix.OnConfirmRemoveClick
import app.valvilix.OnDismissClick
import app.valvilix.OnExpiredPassCheckBoxClick
import app.valvilix.OnExpiredPassClick
import app.valvilix.OnExpiredPassUnCheckBoxClick
import app.valvilix.OnRemoveExpiredPassClick
import app.valvilix.OnRemoveSelectedExpiredPassClick
import app.valvilix.OnRetryClick
import app.valvilix.OnSelectAllToggle
import flows.asFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.updateAndGet
import loading.LoadState
import app.tickets2.CategoryFilter
import navigation.Navigator
import navigation.StringArg
import app.passes.ui.OnRemoveExpiredPassItem
import app.repository.flow.TicketRepository
import routes.ProductCategoryRoute
import session.SessionStore
import app.snackbar.SnackbarController
import app.tickets.TopBarCategoryLoader
import app.tickets.WalletTicketsRepository
import app.flow4.BaseViewModel
import repository.WalletRepository

/**
 * The screen starts with every flag false, empty collections and empty strings, in ValviLixState's
 * constructor order; analyticsTracker is the dispatcher on which fetchPassesForCategory runs its
 * upstream flow.
 */
public class ValviLixViewModel(
    private val navigationDispatcher: Navigator,
    private val sessionStore: AccountDataStore,
    private val passesSource: WalletTicketsRepository,
    private val walletRepository: WalletRepository,
    savedStateHandle: SavedStateHandle,
    private val beldaVexLoader: TopBarCategoryLoader,
    private val snackbarDelegate: SnackbarController,
    private val analyticsTracker: CoroutineDispatcher,
    private val sessionDataStore: SessionStore,
) : BaseViewModel<ValviLixState, ExpiredPassAction>(
    ValviLixState(
        false,
        false,
        LinkedHashMap(),
        emptyMap(),
        emptyList(),
        emptyList(),
        false,
        "",
        emptyList(),
        false,
        false,
        false,
        emptyList(),
        "",
    )
) {

    init {
        val productCategory = savedStateHandle.get<String>("product_category")
    }

    private suspend fun findPassCategory(categoryFilter: CategoryFilter): String? =
        passesSource.loadWalletItems(
            categoryType = categoryFilter.value, isListRequired = false
        ).firstOrNull { category ->
            category.type == categoryFilter.value
        }?.label


    /**
     * onEvent holds no logic of its own; every action goes through navigateToEvent.
     */
    override suspend fun onEvent(event: ExpiredPassAction) {
        navigateToEvent(event)
    }

    private suspend fun fetchPassesForCategory(ticketId: String) {
        // This assumes walletRepository also implements TicketRepository; if it does not, the cast
        // throws ClassCastException.
        val passFlow = (walletRepository as TicketRepository).watchTicket(
            ticketId = ticketId
        )
        // flowOn moves the upstream work onto analyticsTracker, and collect suspends until the
        // watched flow completes, so callers continue only after that.
        passFlow.flowOn(analyticsTracker).asFlow().collect { loadState ->
            when (loadState) {
                is LoadState.Loading -> state.updateAndGet { state ->
                    state.copy()
                }


                is LoadState.Error -> state.updateAndGet { state ->
                    state.copy()
                }


                is LoadState.Success -> {
                    state.updateAndGet { state ->
                        state.copy()
                    }

                }
            }
        }
    }

    private suspend fun navigateToEvent(event: ExpiredPassAction) {
        when (event) {

            is OnExpiredPassClick -> {
                // The search covers the passes of every category in items, and the first ticket
                // with a matching id wins.
                val expiredPass = stateFlow.value.items.values.flatten().firstOrNull { ticket ->
                    ticket.id == event.ticketId
                }

                // Set the selected expired pass id
                if (expiredPass != null) {
                    val addon = expiredPass.addons.firstOrNull()
                    // Only the pass's first addon counts, and it is added once: if expiredAddons
                    // already holds it, the list is unchanged and only the selected id is set.
                    if (addon != null && !stateFlow.value.expiredAddons.contains(addon)) {
                        val updatedList =
                            stateFlow.value.expiredAddons.toMutableList().apply { add(addon) }
                        state.updateAndGet { state ->
                            state.copy(
                                selectedExpiredPassId = event.ticketId, expiredAddons = updatedList
                            )
                        }
                    } else {
                        state.updateAndGet { state ->
                            state.copy(selectedExpiredPassId = event.ticketId)
                        }
                    }
                }

                // The detail view opens even when no pass matches, and in that case the previously
                // selected id stays in place.
                state.updateAndGet { state ->
                    state.copy(showExpiredPassDetail = true)
                }

            }

            is OnSelectAllToggle -> {
                // DESELECT_ALL flips showExpiredPassRemoval each time, so two presses restore it,
                // while SELECT_ALL always clears it.
                when (event) {
                    OnSelectAllToggle.DESELECT_ALL -> {
                        state.updateAndGet { current ->
                            current.copy(showExpiredPassRemoval = !current.showExpiredPassRemoval)
                        }
                    }

                    OnSelectAllToggle.SELECT_ALL -> {
                        state.updateAndGet { current -> current.copy(showExpiredPassRemoval = false) }
                    }
                }
            }

            is OnBackClick -> {
                // A back click first closes an open detail view; it navigates back only when the
                // view is already closed, and the flag is then reset to false.
                if (stateFlow.value.showExpiredPassDetail) {
                    state.updateAndGet { state ->
                        state.copy(showExpiredPassDetail = !state.showExpiredPassDetail)
                    }
                } else {
                    navigationDispatcher.navigateBack()
                    state.updateAndGet { state ->
                        state.copy(showExpiredPassDetail = false)
                    }
                }
            }

            is OnConfirmRemoveClick -> {
                // This flips isSelectAll. For example, with three expired season passes and
                // isSelectAll false, the result is all three ids mapped to true and all three
                // selected; otherwise all three are mapped to false and the selection is emptied.
                // The map is built fresh, so entries for other ids are dropped.
                val isSelectAll = !stateFlow.value.isSelectAll
                val selectedExpiredPassIds =
                    stateFlow.value.expiredSeasonPasses.map { pass -> pass.id }
                val updatedCheckBoxStates =
                    LinkedHashMap<String, Boolean>().apply {

                        if (isSelectAll) {
                            selectedExpiredPassIds.forEach { id ->
                                this[id] = true
                            }
                        } else {
                            selectedExpiredPassIds.forEach { id ->
                                this[id] = false
                            }
                        }

                    }

                if (isSelectAll) {
                    state.updateAndGet { state ->
                        state.copy(
                            isSelectAll = isSelectAll,
                            checkBoxStates = updatedCheckBoxStates,
                            selectedExpiredPassIds = selectedExpiredPassIds
                        )
                    }
                } else {
                    state.updateAndGet { state ->
                        state.copy(
                            isSelectAll = isSelectAll,
                            checkBoxStates = updatedCheckBoxStates,
                            selectedExpiredPassIds = emptyList()
                        )
                    }
                }
            }

            is OnExpiredPassCheckBoxClick -> {
                // Checking a pass stores true for its id and adds the id only if the list does not
                // already hold it, so a repeated click does not grow the list.
                val updatedCheckBoxStates =
                    stateFlow.value.checkBoxStates.toMutableMap().apply {
                        this[event.ticketId] = true
                    }
                val selectedExpiredPassIds =
                    stateFlow.value.selectedExpiredPassIds.toMutableList().apply {
                        if (!this.contains(event.ticketId)) {
                            this.add(event.ticketId)
                        }
                    }

                // For example, with two of three passes selected, checking the third gives 3 == 3,
                // and isSelectAll becomes true.
                val isSelectAll = selectedExpiredPassIds.size ==
                        stateFlow.value.expiredSeasonPasses.size

                state.updateAndGet { state ->
                    state.copy(
                        isSelectAll = isSelectAll,
                        checkBoxStates = updatedCheckBoxStates,
                        selectedExpiredPassIds = selectedExpiredPassIds
                    )
                }
            }

            is OnExpiredPassUnCheckBoxClick -> {
                // Unchecking keeps the id's key with the value false, and removes only its first
                // occurrence from the selection.
                val updatedCheckBoxStates =
                    stateFlow.value.checkBoxStates.toMutableMap().apply {
                        this[event.ticketId] = false
                    }

                val selectedExpiredPassIds =
                    stateFlow.value.selectedExpiredPassIds.toMutableList().apply {
                        this.remove(event.ticketId)
                    }
                // True only while every expired season pass is still selected, so unchecking one
                // of three clears isSelectAll.
                val isSelectAll = selectedExpiredPassIds.size ==
                        stateFlow.value.expiredSeasonPasses.size

                state.updateAndGet { state ->
                    state.copy(
                        isSelectAll = isSelectAll,
                        checkBoxStates = updatedCheckBoxStates,
                        selectedExpiredPassIds = selectedExpiredPassIds
                    )
                }

            }

            is OnRemoveExpiredPassClick -> {
                // A single removal clears isRemovingMultiple, waits for that ticket's watch to
                // finish, then leaves the screen.
                state.updateAndGet {
                    it.copy(isRemovingMultiple = false)
                }
                fetchPassesForCategory(ticketId = event.ticketId)
                navigationDispatcher.navigateBack()
            }

            is OnRemoveSelectedExpiredPassClick -> {
                // The ids are processed one after another; each lookup in items runs only after
                // that ticket's watch completes, and ids missing from items send no event.
                stateFlow.value.selectedExpiredPassIds.forEach { ticketId ->
                    fetchPassesForCategory(ticketId = ticketId)
                    val expiredPass = stateFlow.value.items.values.flatten().firstOrNull { ticket ->
                        ticket.id == ticketId
                    }

                    expiredPass?.let { ticket ->
                        sendEvent(OnRemoveExpiredPassItem(ticket))
                    }
                }

                // isRemovingMultiple becomes true only when more than one id was selected: two ids
                // give true, one gives false.
                state.updateAndGet {
                    it.copy(isRemovingMultiple = stateFlow.value.selectedExpiredPassIds.size > 1)
                }
                navigationDispatcher.navigateBack()
            }

            is OnRetryClick -> {
                // Nothing happens when there are no BeldaVex categories or the first one has a
                // null id.
                stateFlow.value.beldaVexCategories.firstOrNull()?.id?.let { id ->
                    navigationDispatcher.navigateToActionWithArguments(
                        ProductCategoryRoute, StringArg("product_category", id)
                    )
                }
            }

            is OnDismissClick -> {
                // Dismissing leaves the state as it is and only navigates back.
                navigationDispatcher.navigateBack()
            }

        }
    }
}
