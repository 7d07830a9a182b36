package app.more.actions

import app.trip.ui.asFlow
import com.zenvinix.mobile.cedarfair.view.more.root.MoreViewModel

/**
 * Collects expiring content updates for MoreViewModel.
 */
class MoreFlowCollector(
  private val viewModel: MoreViewModel
) {
  internal suspend fun collect() {
    // Each expiring-content value is handed to ExpiringContentCollector for the whole flow's life.
    viewModel.pageProvider.fetchExpiringContent()
      .asFlow()
      .collect(ExpiringContentCollector(viewModel))
  }
}
