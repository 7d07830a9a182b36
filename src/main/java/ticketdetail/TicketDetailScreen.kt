package ticketdetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ticketdetail.state.ObjectEvent
import app.tickets2.Ticket
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.wallet.details.TicketDetailViewModel

/**
 * A pass's details (the graph's `wallet/{ticketType}/{ticketId}`, written from TicketDetailViewModel): back, then the
 * selected ticket's name and barcode number, or the progress while its tickets load.
 */
@Composable
fun TicketDetailScreen() {
    val viewModel = hiltViewModel<TicketDetailViewModel>()
    val state by viewModel.stateFlow.collectAsState()
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        TextButton(onClick = { viewModel.actionHandler(ObjectEvent.VARIANT_ONE) }, modifier = Modifier.testTag("button_back")) {
            Text(stringResource(R.string.wallet_title))
        }
        val ticket = state.tickets.getOrNull(state.findSelectedIndex()) as Ticket?
        if (state.isLoading || ticket == null) {
            CircularProgressIndicator(Modifier.padding(24.dp).testTag("progress_ticket"))
        } else {
            Text(ticket.name.orEmpty(), Modifier.testTag("label_ticket_name"))
            Text(ticket.barcode.orEmpty(), Modifier.testTag("label_barcode"))
        }
    }
}
