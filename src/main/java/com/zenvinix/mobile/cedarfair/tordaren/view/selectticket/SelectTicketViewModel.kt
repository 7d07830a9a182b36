/*
 * Lists the account's passes for upgrade and opens the product screen for the one picked. Passes
 * from the account data store are combined with a flag that says whether a commerce session
 * exists. Each emission runs ticketTransform and sets isAccountAvailable from that flag. A
 * selection navigates with its barcode and variant SKUs.
 */
package com.zenvinix.mobile.cedarfair.tordaren.view.selectticket

import datastore.AccountDataStore
import androidx.lifecycle.viewModelScope
import ns.CartRepository as CartSummaryUseCase
import app.commerce.CommerceTokenManager
import app.navigation.TelneDorScreen
import flows.accountStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import navigation.Navigator
import navigation.StringArg
import navigation.StringArrayArg
import selectticket.SelectTicketEvent
import selectticket.SelectTicketUiState
import selectticket.TicketSelected
import store.sync.ProductUpgradeManager
import app.flow4.BaseViewModel

class SelectTicketViewModel(
    private val navigationDispatcher: Navigator,
    private val ticketsRepository: CartSummaryUseCase,
    commerceTokenManager: CommerceTokenManager,
    productUpgradeManager: ProductUpgradeManager,
    accountDataStore: AccountDataStore,
) : BaseViewModel<SelectTicketUiState, Any>(SelectTicketUiState(emptyList(), false, true)) {
    override val uiState: StateFlow<SelectTicketUiState>

    init {
        // This is shared eagerly with an empty starting list, so combine always has a passes
        // value, and collection lasts for the ViewModel's whole life.
        val accountState =
            accountDataStore.observeAccount()
                .accountStateFlow()
                .map { it.passes }
                .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

        // Maps each session to whether one exists. combine emits nothing until this flow has
        // emitted at least once.
        val sessionFlow = flow {
            commerceTokenManager.observeSession().collect { session ->
                val hasSession = session != null
                emit(hasSession)
            }
        }

        // ticketTransform always starts from state.value, not from its last output. Collection
        // stops 5 seconds after the last subscriber leaves.
        uiState = combine(
            sessionFlow,
            accountState
        ) { hasSession, passes ->
            productUpgradeManager.ticketTransform(state.value, passes)
                .copy(isAccountAvailable = hasSession)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), state.value)
    }

    override suspend fun onEvent(event: Any) {
        event as SelectTicketEvent
        when (event) {
            is TicketSelected -> {
                navigationDispatcher.navigateToActionWithArguments(
                    TelneDorScreen.INSTANCE,
                    StringArg("barcode", event.selection.barcode),
                    StringArrayArg(event.selection.variantSkus.toTypedArray()),
                )
            }
        }
    }
}
