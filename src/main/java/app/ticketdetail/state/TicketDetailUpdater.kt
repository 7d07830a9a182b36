package app.ticketdetail.state

import android.content.Context
import android.content.res.Resources
import com.zenvinix.mobile.cedarfair.wallet.details.TicketDetailViewModel

/**
 * ViewModel の共有 Flow を収集し、リソースとコンテキストを使って処理する。
 */
class TicketDetailUpdater(
    private val viewModel: TicketDetailViewModel,
    private val resources: Resources,
    private val context: Context
) {
    suspend fun load() {
        // One ShareTicketHandler handles every emitted value; this suspends while the flow stays
        // active. The view model's one-shot flow is its events (its only one is the share).
        viewModel.events.collect { ShareTicketHandler(resources, context, null).invoke(it, null) }
    }
}
