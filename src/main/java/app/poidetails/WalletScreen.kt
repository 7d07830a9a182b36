package app.poidetails

// The wallet screen, with its remove-ticket dialog.

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.ticket.OnTabSelect
import app.tickets2.CategoryFilter
import app.ui.rememberValueState
import app.ui.scaffold.ScreenScaffold
import app.wallet2.WalletContent
import app.wallet2.WalletEffect
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.wallet.root.WalletViewModel
import kotlinx.coroutines.launch

@Composable
fun WalletScreen(navBackStackEntry: NavBackStackEntry) {
    val viewModel = hiltViewModel<WalletViewModel>()
    val state = viewModel.stateFlow.rememberValueState()
    val scope = rememberCoroutineScope()
    // remember keeps the filter across recompositions only. It is not saved across configuration
    // changes.
    // It starts as the wallet route's pass, the one whose perks the perks tab opens on.
    val filterValue = remember { mutableStateOf(navBackStackEntry.arguments?.getString("pass").orEmpty()) }
    // back clears a chosen filter; with none, back leaves the wallet
    ScreenScaffold(enabled = state.value.walletFilterType != CategoryFilter.ALL, action = { scope.launch { viewModel.onFilterClick() } })
    // the content's first parameter takes the tab row's index: the view model gets that tab
    WalletContent({ viewModel.onAction(OnTabSelect(state.value.visibleTabs[it])) }, state.value, navBackStackEntry, filterValue.value)
    if (state.value.removeSelectedTicket != null) {
        RemoveTicketDialog(
            productName = state.value.removeSelectedTicket?.type ?: "",
            location = state.value.removeSelectedTicket?.id ?: "",
            dismissAction = { viewModel.onAction(WalletViewModel.Action.DismissRemoveTicket) },
            removeAction = { viewModel.onAction(WalletViewModel.Action.DeleteTicket(state.value.removeSelectedTicket)) })
    }
    // Keyed on Unit, WalletEffect starts once when the screen enters composition and is not
    // restarted on recomposition.
    LaunchedEffect(Unit) {
        WalletEffect(viewModel, filterValue)
    }
}

/** Asks before a ticket leaves the wallet: its product and location, remove or cancel. */
@Composable
fun RemoveTicketDialog(productName: String, location: String, dismissAction: () -> Unit, removeAction: () -> Unit) {
    AlertDialog(
        onDismissRequest = dismissAction,
        text = { Text(stringResource(R.string.wallet_remove_ticket_text, productName, location)) },
        confirmButton = {
            TextButton(onClick = removeAction, modifier = Modifier.testTag("button_remove_ticket")) {
                Text(stringResource(R.string.wallet_remove_ticket_remove))
            }
        },
        dismissButton = {
            TextButton(onClick = dismissAction) { Text(stringResource(R.string.wallet_remove_ticket_cancel)) }
        },
    )
}
