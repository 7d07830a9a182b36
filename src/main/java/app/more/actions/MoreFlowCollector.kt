package app.more.actions

import flows.asFlow
import com.zenvinix.mobile.cedarfair.view.more.root.MoreViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Collects expiring content updates for MoreViewModel.
 */
class MoreFlowCollector(
  private val viewModel: MoreViewModel
) : suspend (CoroutineScope) -> Unit {
  // The init block (MoreViewModelInitCoroutine) launches it as a coroutine body.
  constructor(viewModel: MoreViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

  override suspend fun invoke(scope: CoroutineScope) = collect()

  internal suspend fun collect() {
    // Each expiring-content value is handed to ExpiringContentCollector for the whole flow's life.
    viewModel.pageProvider.fetchExpiringContent()
      .asFlow()
      .collect(ExpiringContentCollector(viewModel))
  }
}
