/*
 * Shows the share explanation, a checkbox bound to state.skipMessage, a share button and a cancel
 * button, each sending a ShareEvents action to the view model. Any ShareContentEvent on the view
 * model's events flow goes to ShareTicketHandler with the screen's context. Other events are
 * ignored here.
 */
package com.zenvinix.mobile.cedarfair.wallet.beldaVexShare

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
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
import app.ticketdetail.state.ShareContentEvent
import app.ticketdetail.state.ShareTicketHandler
import com.cedarfair.dorneypark.R
import share.ShareEvents

/**
 * The season pass's share message (the graph's `shareBeldaVex/{ticketId}`):
 * what sharing a season pass means, the don't-show-again box, share and back.
 */
@Composable
fun ShareBeldaVexScreen() {
    val viewModel = hiltViewModel<BeldaVexShareViewModel>()
    // Delegated with by, so reading skipMessage recomposes the checkbox whenever the state flow
    // changes.
    val state by viewModel.stateFlow.collectAsState()
    // Captured for the share handler below, which takes both the context's resources and the
    // context itself.
    val context = LocalContext.current
    // the share sheet with the barcode's QR image, as the details' share (the compiled share, ShareTicketHandler)
    LaunchedEffect(viewModel) { viewModel.events.collect { if (it is ShareContentEvent) ShareTicketHandler(context.resources, context, null).invoke(it, null) } }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.wallet_share_pass_message), Modifier.testTag("label_share_message"))
        Row {
            // The checkbox never flips its own value: it sends ToggleTicket and then shows
            // whatever skipMessage the next state holds.
            Checkbox(checked = state.skipMessage, onCheckedChange = { viewModel.actionHandler(ShareEvents.ToggleTicket) }, modifier = Modifier.testTag("check_skip_message"))
            Text(stringResource(R.string.wallet_share_pass_skip))
        }
        Button(onClick = { viewModel.actionHandler(ShareEvents.ShareClicked) }, modifier = Modifier.fillMaxWidth().testTag("button_share_pass")) {
            Text(stringResource(R.string.wallet_share))
        }
        TextButton(onClick = { viewModel.actionHandler(ShareEvents.NavigateBack) }) { Text(stringResource(R.string.wallet_remove_ticket_cancel)) }
    }
}
