package app.ticketdetail.state

import app.flow2.SwitchingFlowCollector
import app.tickets2.CategoryFilter
import app.trip.ui.TripComposables
import com.zenvinix.mobile.cedarfair.wallet.details.TicketDetailViewModel

/**
 * 選択された種別またはカテゴリに一致するチケットの Flow を収集する。
 */
class TicketTypeLoader(
    private val viewModel: TicketDetailViewModel,
    private val selectedType: CategoryFilter,
) {
    suspend fun load() {
        val itemType = selectedType.value

        // The flow is filtered by the category's value only.
        val flow = TripComposables.asFlow(viewModel.passRepository.getTicketsForTypeFlow(itemType))
        // The collector receives the whole CategoryFilter, not just its value.
        flow.collect(SwitchingFlowCollector(13, viewModel, selectedType))
    }
}
