package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.home.HomeEvent
import app.home.HomeState
import app.home.OnOwnerChange
import app.home.OnSeeAllPasses
import app.home.OnSeeAllPerksClick
import app.home.OnTicketSelect
import app.home.PerkSelected
import app.poidetails.AppTheme
import app.ticket.PerkOwner
import app.tickets2.CategoryFilter
import app.tickets2.Perks
import app.tickets2.Ticket
import com.cedarfair.dorneypark.R
import events.AppSuccessEvent

/**
 * The home's passes and perks: the wallet's tickets (one opens its
 * details), then the passes' holders (one is chosen) and the chosen pass's perks (one opens its details); each with
 * "see all", and shown only when it has items.
 */
@Composable
fun HomeWalletSections(modifier: Modifier, state: HomeState, onAction: (HomeEvent) -> Unit) {
    val tickets = ((state.walletItems as? AppSuccessEvent)?.data as? List<*>).orEmpty().filterIsInstance<Ticket>()
    if (tickets.isNotEmpty()) Column(modifier) {
        Row {
            Text(stringResource(R.string.passesAndTickets), Modifier.weight(1f), style = AppTheme.typography.titleMedium)
            TextButton(onClick = { onAction(OnSeeAllPasses.INSTANCE) }) { Text(stringResource(R.string.home_screen_see_all)) }
        }
        tickets.forEach { ticket ->
            // as the wallet's list: a ticket of no wallet type opens no details
            val type = CategoryFilter.values().firstOrNull { it != CategoryFilter.ALL && it.value == ticket.type?.lowercase() }
            Text(ticket.name.orEmpty(), Modifier.clickable(enabled = type != null) { onAction(OnTicketSelect(ticket.id, type!!)) }.padding(vertical = 8.dp))
        }
    }
    if (state.owners.isNotEmpty()) Column(modifier) {
        Row {
            Text(stringResource(R.string.passPerks), Modifier.weight(1f), style = AppTheme.typography.titleMedium)
            TextButton(onClick = { onAction(OnSeeAllPerksClick.INSTANCE) }) { Text(stringResource(R.string.home_screen_see_all)) }
        }
        Row {
            state.owners.filterIsInstance<PerkOwner>().forEach { owner ->
                TextButton(onClick = { onAction(OnOwnerChange(owner.ticket)) }) { Text(owner.name) }
            }
        }
        state.perks.filterIsInstance<Perks>().filter { it.passId == state.selectedPass }.forEach { perk ->
            Text(perk.name, Modifier.clickable { onAction(PerkSelected(perk)) }.padding(vertical = 8.dp))
        }
    }
}
