package app.ticketdetail.state

import com.zenvinix.mobile.cedarfair.wallet.details.TicketDetailViewModel
import events.AppErrorEvent
import events.AppEvent
import events.AppLoadingEvent
import events.AppSuccessEvent
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * チケット一覧の Flow を取得して収集する。
 */
class TicketDetailLoader(
    private val viewModel: TicketDetailViewModel
) {
    suspend fun load() {
        // The perks of the wallet's season passes, as the loading, loaded or failed event.
        val flow = flow<AppEvent> { emit(AppLoadingEvent); emit(AppSuccessEvent(viewModel.productRepository.loadPerks(viewModel.imageLoader))) }
            .catch { emit(AppErrorEvent(it)) }
        // Suspends until the ticket flow completes or the coroutine is cancelled.
        flow.collect(TicketDetailCollector(viewModel, 2))
    }
}
