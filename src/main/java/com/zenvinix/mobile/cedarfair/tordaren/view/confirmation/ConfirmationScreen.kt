/*
 * Draws ConfirmationViewModel's state and sends button taps back to it as events. It shows a
 * spinner while loading, then the title and the buttons. Upgrade another appears only when the
 * state says more tickets can be upgraded.
 */
package com.zenvinix.mobile.cedarfair.tordaren.view.confirmation

// The pass upgrade's confirmation screen: its title,
// the review order button and, while more tickets can be upgraded, the upgrade another button.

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
import confirmation.GoToCartEvent
import confirmation.UpgradeAnotherEvent

@Composable
fun ConfirmationScreen(viewModel: ConfirmationViewModel = hiltViewModel()) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    Column(Modifier.fillMaxSize().padding(24.dp), Arrangement.spacedBy(24.dp, Alignment.CenterVertically), Alignment.CenterHorizontally) {
        // Returning from the Column lambda while loading leaves the spinner as its only child, so
        // no button can be tapped before the state is ready.
        if (uiState.isLoading) {
            CircularProgressIndicator()
            return@Column
        }
        Text(stringResource(R.string.upgrade_confirmation_title))
        // Review order appears as soon as loading is done, whatever the ticket count.
        Button(onClick = { viewModel.actionHandler(GoToCartEvent.INSTANCE) }) { Text(stringResource(R.string.upgrade_confirmation_review_order)) }
        if (uiState.hasMoreUpgradableTickets) {
            Button(onClick = { viewModel.actionHandler(UpgradeAnotherEvent.INSTANCE) }) { Text(stringResource(R.string.upgrade_confirmation_upgrade_another)) }
        }
    }
}
