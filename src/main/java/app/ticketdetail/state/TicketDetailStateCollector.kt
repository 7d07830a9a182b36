/*
 * Collects the view model's locationListener updates into a TicketDetailFlowCollector, suspending
 * for as long as that flow keeps emitting.
 */
package app.ticketdetail.state

import com.zenvinix.mobile.cedarfair.wallet.details.TicketDetailViewModel

/**
 * 位置情報の更新を収集する。
 */
class TicketDetailStateCollector(
    private val viewModel: TicketDetailViewModel
) {
    suspend fun load() {
        viewModel
            .locationListener
            .locationUpdates
            .collect(TicketDetailFlowCollector(viewModel, 0))
    }
}
