/*
 * Fetches each ticket's type concurrently and, once every lookup finishes, replaces the state's
 * ticket list and clears isLoading.
 */
package app.ticketdetail.state

import app.tickets2.Ticket
import com.zenvinix.mobile.cedarfair.wallet.details.TicketDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.update

/**
 * 各チケットの種別情報を並行して取得し、すべて揃ったら状態のチケット一覧を置き換える。
 */
class TicketAddonsLoader(
    private val viewModel: TicketDetailViewModel,
    private val addons: List<Ticket>
) {
    suspend fun load(coroutineScope: CoroutineScope) {
        val deferred: List<Deferred<Ticket>> = addons.map {
            // Each ticket gets its own async child of the caller's scope.
            coroutineScope.async {
                TicketAddonLoader(viewModel, it).load()
            }
        }
        // awaitAll keeps the input order; one failed lookup makes it throw, which skips the state
        // update.
        val tickets = deferred.awaitAll()
        viewModel.state.update { it.copy(isLoading = false, tickets = tickets) }
    }
}
