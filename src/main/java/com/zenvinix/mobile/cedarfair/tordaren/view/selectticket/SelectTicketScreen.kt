/*
 * Shows SelectTicketViewModel's tickets once they are loaded and reports the tapped one back
 * through its actionHandler.
 */
package com.zenvinix.mobile.cedarfair.tordaren.view.selectticket

// The pass upgrade's select-ticket screen: a title and
// one button a pass that can take an upgrade, or a line saying there is none.

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cedarfair.dorneypark.R
import selectticket.TicketSelected

@Composable
fun SelectTicketScreen(viewModel: SelectTicketViewModel = hiltViewModel()) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    Column(Modifier.fillMaxSize().padding(24.dp), Arrangement.spacedBy(16.dp, Alignment.CenterVertically), Alignment.CenterHorizontally) {
        // While loading, the early return keeps the title and the list out, leaving only the
        // spinner.
        if (uiState.isLoading) {
            CircularProgressIndicator()
            return@Column
        }
        Text(stringResource(R.string.select_ticket_title))
        // An empty list shows the none line, and the loop below then draws nothing, so the two
        // never appear together.
        if (uiState.tickets.isEmpty()) Text(stringResource(R.string.select_ticket_none))
        // Each ticket gets a button labelled with its barcode, and the tap carries that ticket
        // object itself rather than an index.
        uiState.tickets.forEach { ticket ->
            Button(onClick = { viewModel.actionHandler(TicketSelected(ticket)) }) { Text(ticket.barcode) }
        }
    }
}
