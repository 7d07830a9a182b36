package shared

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import app.ticket.PerkOwner
import app.tickets2.Perks
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.wallet.root.pages.perks.PassPerksViewModel
import torrovex.EmptyState
import torrovex.LoginClickedEvent
import torrovex.OnOwnerChangeEvent
import torrovex.OpenExpiredRedeemedPerkEvent
import torrovex.OpenPurchaseUrlAction
import torrovex.PassPerksToggleAction
import torrovex.PerkSelectedEvent
import torrovex.PurchasePassEvent
import torrovex.UnauthenticatedState

/**
 * The wallet's pass perks tab: loaded as it opens (on the
 * initial pass, when one is given); signed out, the sign-in link; then each pass holder, the selected pass's perks (one opens its ticket) and the link to its
 * expired and redeemed perks; with none, the empty message and the link to buy a pass (its page opens in the browser).
 */
@Composable
fun PassPerks(initialPassPerk: String) {
    val viewModel = hiltViewModel<PassPerksViewModel>()
    val state by viewModel.stateFlow.collectAsState()
    val context = LocalContext.current
    // the pass that the wallet was opened for (a pass's perks button) is the selected one as the perks load
    LaunchedEffect(initialPassPerk) { if (initialPassPerk.isNotEmpty()) viewModel.actionHandler(OnOwnerChangeEvent(initialPassPerk)) }
    LaunchedEffect(viewModel) { PassPerksToggleAction(viewModel, 0).invoke() }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(viewModel) { viewModel.events.collect { (OpenPurchaseUrlAction(context, null) as suspend (Any) -> Unit)(it) } }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        when (state.state) {
            UnauthenticatedState.INSTANCE -> TextButton(
                onClick = { viewModel.actionHandler(LoginClickedEvent.INSTANCE) }, modifier = Modifier.testTag("button_perks_sign_in"),
            ) { Text(stringResource(R.string.wallet_perks_sign_in)) }
            EmptyState.INSTANCE -> {
                Text(stringResource(R.string.wallet_perks_empty), Modifier.testTag("label_perks_empty"))
                TextButton(onClick = { viewModel.actionHandler(PurchasePassEvent.INSTANCE) }) { Text(stringResource(R.string.wallet_perks_buy)) }
            }
            else -> {
                Row {
                    state.owners.forEach { owner ->
                        owner as PerkOwner
                        TextButton(onClick = { viewModel.actionHandler(OnOwnerChangeEvent(owner.ticket)) }) { Text(owner.name) }
                    }
                }
                state.getPassPerks().forEach { perk ->
                    perk as Perks
                    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp).testTag("card_perk").clickable { viewModel.actionHandler(PerkSelectedEvent(perk)) }) {
                        Text(perk.name)
                        Text(perk.description)
                    }
                }
                TextButton(onClick = { viewModel.actionHandler(OpenExpiredRedeemedPerkEvent.INSTANCE) }) { Text(stringResource(R.string.wallet_perks_history)) }
            }
        }
    }
}
