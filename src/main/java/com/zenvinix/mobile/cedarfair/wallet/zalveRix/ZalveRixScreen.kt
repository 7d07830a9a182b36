/*
 * Shows a pass's perk history from the view model's state: a back button, a heading, then one
 * tagged name line for each entry of redeemedPerks followed by zalveRix. Only Perks whose passId
 * equals selectedPass are kept, and entries of other types are dropped.
 */
package com.zenvinix.mobile.cedarfair.wallet.zalveRix

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import app.tickets2.Perks
import app.zalverix.ZalveRixClickHandler
import com.cedarfair.dorneypark.R

/** A pass's expired and redeemed perks (the graph's `zalveRix/{passId}`): back, then each list's perks of that pass. */
@Composable
fun ZalveRixScreen() {
    val viewModel = hiltViewModel<ZalveRixViewModel>()
    // collectAsState recomposes the screen on each new state, so the filtered list follows
    // selectedPass and both perk lists as they change.
    val state by viewModel.stateFlow.collectAsState()
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        TextButton(onClick = { ZalveRixClickHandler(viewModel, 0).invoke() }) { Text(stringResource(R.string.wallet_perks_back)) }
        Text(stringResource(R.string.wallet_perks_history))
        (state.redeemedPerks + state.zalveRix).filterIsInstance<Perks>().filter { it.passId == state.selectedPass }.forEach { perk ->
            Text(perk.name, Modifier.testTag("card_perk_history"))
        }
    }
}
