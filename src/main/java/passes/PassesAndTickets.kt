package passes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import com.cedarfair.dorneypark.R
import app.passes.ui.OnBarcodeClick
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.passes.ui.OnCategorySelect
import app.passes.ui.OnTicketSelect
import app.passes.ui.OnRemoveItem
import app.passes.ui.OnSelectTab
import app.passes.ui.PassesAndTicketsRefreshTask
import app.passes.ui.SwipeToRemove
import app.ticket.OnRemoveTicket
import app.ticket.WalletViewState
import app.tickets2.CategoryFilter
import app.tickets2.CategoryFilterLookup
import com.zenvinix.mobile.cedarfair.wallet.root.WalletViewModel
import com.zenvinix.mobile.cedarfair.wallet.root.pages.passes.PassesAndTicketsViewModel
import loading.LoadState

/**
 * The wallet's passes and tickets tab: the route's category
 * picks the tab, the list is refreshed as the tab opens, then the passes' categories, the chosen one's tickets (a
 * ticket opens its details; its remove, the compiled card's swipe, asks the wallet's remove dialog), the failure's
 * message or the progress while it loads.
 */
@Composable
fun PassesAndTickets(state: WalletViewState, onTabItemClick: (Int) -> Unit, navBackStackEntry: NavBackStackEntry) {
    val viewModel = hiltViewModel<PassesAndTicketsViewModel>()
    val passes by viewModel.stateFlow.collectAsState()
    // the route's category (season after a verified lookup, sufl from the account) picks the tab before the list loads
    LaunchedEffect(viewModel) {
        navBackStackEntry.arguments?.getString("category")?.takeIf { it.isNotEmpty() }?.let { viewModel.actionHandler(OnSelectTab(CategoryFilterLookup.fromValue(it))) }
    }
    // a pass number that the add-pass form hands back, or that the wallet's link names (wallet/{barcode}, once: the
    // entry's handle keeps that it was added), is added first (then the list loads); else the list is refreshed
    val handle = navBackStackEntry.savedStateHandle
    val added by handle.getStateFlow<String?>("result_barcode", null).collectAsState()
    LaunchedEffect(viewModel, added) {
        val barcode = added ?: navBackStackEntry.arguments?.getString("barcode")?.takeIf { handle.get<Boolean>("link_added") == null }
        if (barcode == null) {
            PassesAndTicketsRefreshTask(viewModel, false).run()
        } else {
            handle["link_added"] = true
            viewModel.addPass(barcode)
            handle.remove<String>("result_barcode")
        }
    }
    // the ticket that the list's remove names goes to the wallet, whose dialog asks before it is deleted
    val wallet = hiltViewModel<WalletViewModel>()
    LaunchedEffect(viewModel) {
        viewModel.events.collect { if (it is OnRemoveItem) wallet.onAction(OnRemoveTicket(it.ticket)) }
    }
    TextButton(onClick = { viewModel.actionHandler(OnBarcodeClick("")) }, modifier = Modifier.testTag("button_add_pass")) {
        Text(stringResource(R.string.wallet_add_pass))
    }
    when (val load = passes.loadState) {
        is LoadState.Loading -> CircularProgressIndicator(Modifier.padding(24.dp).testTag("progress_passes"))
        is LoadState.Error -> Text(load.error.message.orEmpty(), Modifier.padding(16.dp).testTag("label_passes_error"))
        is LoadState.Success -> Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
            Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 8.dp)) {
                passes.categories.forEach { category ->
                    FilterChip(
                        selected = category == passes.selectedCategory,
                        onClick = { viewModel.actionHandler(OnCategorySelect(category)) },
                        label = { Text(category) },
                        modifier = Modifier.padding(4.dp),
                    )
                }
            }
            passes.ticketsByCategory[passes.selectedCategory].orEmpty().forEach { ticket ->
                // the details' route names the ticket's type (its path has no empty segment), so a ticket of no wallet type opens none
                val type = CategoryFilter.values().firstOrNull { it != CategoryFilter.ALL && it.value == ticket.type?.lowercase() }
                Column(
                    Modifier.fillMaxWidth()
                        .clickable(enabled = type != null) { viewModel.actionHandler(OnTicketSelect(ticket.id, type!!)) }
                        .padding(16.dp)
                        .testTag("card_ticket")
                ) {
                    Text(ticket.name.orEmpty())
                    Text(ticket.barcode.orEmpty())
                    TextButton(onClick = { viewModel.actionHandler(SwipeToRemove(ticket.id)) }, modifier = Modifier.testTag("button_remove_card")) {
                        Text(stringResource(R.string.wallet_remove_ticket_remove))
                    }
                }
            }
        }
    }
}
