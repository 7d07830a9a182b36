package app.ticketdetail.state

import app.tickets2.CategoryFilter
import com.zenvinix.mobile.cedarfair.wallet.details.TicketDetailViewModel
import flows.asFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import loading.LoadState
import timber.log.Timber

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
        val flow = viewModel.passRepository.getTicketsForTypeFlow(itemType).asFlow()
        // The view model's case of the shared collector (SwitchingFlowCollector's 13, out of the build: it reads the
        // passes under other names): loading shows, a failure is logged, the tickets are shown and then their types
        // are fetched.
        flow.collect { load ->
            when (load) {
                is LoadState.Error -> {
                    Timber.e(load.error)
                    viewModel.state.update { it.copy(isLoading = false) }
                }
                LoadState.Loading -> viewModel.state.update { it.copy(isLoading = true) }
                is LoadState.Success -> {
                    // Expired tickets are kept only when they were used.
                    val tickets = load.output.filter { !it.isExpired() || it.isUsed() }
                    viewModel.state.update { it.copy(isLoading = false, tickets = tickets) }
                    coroutineScope { TicketAddonsLoader(viewModel, tickets).load(this) }
                }
            }
        }
    }
}
