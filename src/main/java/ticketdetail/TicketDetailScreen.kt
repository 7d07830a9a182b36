package ticketdetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.poidetails.RemoveTicketDialog
import app.ticketdetail.state.ActivateTicket
import app.ticketdetail.state.ActivationClosed
import app.ticketdetail.state.AddToWallet
import app.ticketdetail.state.CheckTicketRemove
import app.ticketdetail.state.ObjectEvent
import app.ticketdetail.state.OnRemoveTicket
import app.ticketdetail.state.OnShare
import app.ticketdetail.state.OpenPassPerks
import app.ticketdetail.state.TicketDetailUpdater
import app.tickets2.CategoryFilter
import app.tickets2.Perks
import app.tickets2.Ticket
import app.ui.forms.UiContext
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.wallet.details.TicketDetailViewModel
import common.OnLifecycleEvent

/**
 * A pass's details (the graph's `wallet/{ticketType}/{ticketId}`): back, then the
 * selected ticket's name, barcode number, share, Google Wallet, activation and remove, or a perk's (its pass's perks), or the progress
 * while its tickets load.
 */
@Composable
fun TicketDetailScreen() {
    val viewModel = hiltViewModel<TicketDetailViewModel>()
    val state by viewModel.stateFlow.collectAsState()
    val context = LocalContext.current
    // the share sheet with the barcode's QR image (the compiled share, TicketDetailUpdater)
    LaunchedEffect(viewModel) { TicketDetailUpdater(viewModel, context.resources, context).load() }
    // back from the pass activation's page, the view model closes it
    OnLifecycleEvent(onResume = { if (state.passActivationTriggered) viewModel.actionHandler(ActivationClosed.INSTANCE) })
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        TextButton(onClick = { viewModel.actionHandler(ObjectEvent.VARIANT_ONE) }, modifier = Modifier.testTag("button_back")) {
            Text(stringResource(R.string.wallet_title))
        }
        val ticket = state.tickets.getOrNull(state.findSelectedIndex()) as Ticket?
        if (state.perks.isNotEmpty()) {
            // a perk's details (opened from the perks tab): its pass's valid perks with their codes
            state.perks.forEach { perk ->
                perk as Perks
                Text(perk.name, Modifier.testTag("label_perk_name"))
                Text(perk.barcode, Modifier.testTag("label_perk_barcode"))
            }
        } else if (state.isLoading || ticket == null) {
            CircularProgressIndicator(Modifier.padding(24.dp).testTag("progress_ticket"))
        } else {
            Text(ticket.name.orEmpty(), Modifier.testTag("label_ticket_name"))
            Text(ticket.barcode.orEmpty(), Modifier.testTag("label_barcode"))
            // a season pass (its wallet type, as the pass list files it) goes by the share message first (the view model's choice)
            TextButton(onClick = { viewModel.actionHandler(OnShare(ticket.type.equals(CategoryFilter.SEASON_PASS.value, ignoreCase = true), ticket)) }, modifier = Modifier.testTag("button_share")) {
                Text(stringResource(R.string.wallet_share))
            }
            // the pass's token from the back end goes to the phone's wallet app
            TextButton(onClick = { viewModel.actionHandler(AddToWallet(state.findSelectedIndex(), UiContext { context })) }, modifier = Modifier.testTag("button_google_wallet")) {
                Text(stringResource(R.string.wallet_add_to_google_wallet))
            }
            // with remote config's enable_pass_activation, activate opens the pass activation's page with the pass number
            if (state.enablePassActivation) {
                TextButton(onClick = { viewModel.actionHandler(ActivateTicket.INSTANCE) }, modifier = Modifier.testTag("button_activate")) {
                    Text(stringResource(R.string.checkout_order_summary_activate_pass))
                }
            }
            // a season pass's perks button (the compiled card's, out) opens the wallet's perks tab on this pass
            if (ticket.type.equals(CategoryFilter.SEASON_PASS.value, ignoreCase = true)) {
                TextButton(onClick = { viewModel.actionHandler(OpenPassPerks(ticket.globalBarcodeId.orEmpty())) }, modifier = Modifier.testTag("button_perks")) {
                    Text(stringResource(R.string.passPerks))
                }
            }
            // remove asks first (the view model's remove confirmation); confirmed, the selected ticket goes on as OnRemoveTicket
            TextButton(onClick = { viewModel.actionHandler(CheckTicketRemove(ticket)) }, modifier = Modifier.testTag("button_remove")) {
                Text(stringResource(R.string.wallet_remove_ticket_remove))
            }
            state.removeSelectedTicket?.let { removed ->
                RemoveTicketDialog(removed.name.orEmpty(), removed.location.orEmpty(), { viewModel.actionHandler(ObjectEvent.VARIANT_TWO) }) {
                    viewModel.actionHandler(OnRemoveTicket(ticket.id))
                }
            }
        }
    }
}
