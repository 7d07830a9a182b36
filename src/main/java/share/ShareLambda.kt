package share

import ui.text.IdTextResource
import app.ticketdetail.state.ShareContentEvent
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.wallet.beldaVexShare.BeldaVexShareViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import wallet.beldavex.share.RefreshTicketLambda
import wallet.beldavex.share.copy

/**
 * The season pass's share (BeldaVexShareViewModel's, on its dispatcher): the route's pass is read from the wallet, its
 * share time kept, and the screen is handed the pass's barcode to share (ShareTicketLambda's `ShareContentEvent`);
 * then the message screen closes (RefreshTicketLambda's one dispatch).
 */
class ShareLambda(private val viewModel: BeldaVexShareViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val ticketId = viewModel.savedStateHandle.get<String>("ticketId").orEmpty()
        val ticket = viewModel.walletRepository.fetchTicket(ticketId) ?: return
        viewModel.mutableState.update { it.copy(ticket = ticket, ticketId = ticketId) }
        viewModel.walletRepository.saveShareTime(ticketId)
        viewModel.sendEffect(ShareContentEvent(ticket.barcode, IdTextResource(R.string.passes_and_tickets_season_pass, emptyArray())))
        @Suppress("UNCHECKED_CAST")
        (RefreshTicketLambda(viewModel, null) as suspend (CoroutineScope) -> Any?)(scope)
    }
}
