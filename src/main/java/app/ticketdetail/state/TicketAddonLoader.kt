/*
 * Looks up a ticket's type by its barcode in the view model's walletRepository and returns a copy
 * that carries it as status.
 */
package app.ticketdetail.state

import app.repository.flow.TicketRepository
import app.tickets2.Ticket
import app.tickets2.copy
import com.zenvinix.mobile.cedarfair.wallet.details.TicketDetailViewModel

/**
 * チケットの種別情報を取得し、見つかればそれを設定したコピーを返す。
 */
class TicketAddonLoader(
    private val viewModel: TicketDetailViewModel,
    private val addon: Ticket
) {
    suspend fun load(): Ticket {
        val type = (viewModel.walletRepository as TicketRepository).fetchTicketType(addon.barcode)
        // A null lookup returns the given ticket unchanged, so it keeps its existing status.
        return if (type != null) addon.copy(status = type) else addon
    }
}
