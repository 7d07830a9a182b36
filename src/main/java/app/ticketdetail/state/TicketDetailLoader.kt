package app.ticketdetail.state

import app.trip.ui.TripComposables
import com.zenvinix.mobile.cedarfair.wallet.details.TicketDetailViewModel

/**
 * チケット一覧の Flow を取得して収集する。
 */
class TicketDetailLoader(
    private val viewModel: TicketDetailViewModel
) {
    suspend fun load() {
        val flow = TripComposables.asFlow(viewModel.ticketMapper.mapTickets())
        // Suspends until the ticket flow completes or the coroutine is cancelled.
        flow.collect(TicketDetailFlowCollector(viewModel, 2))
    }
}
