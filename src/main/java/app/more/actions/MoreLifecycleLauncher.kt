package app.more.actions

import androidx.lifecycle.viewModelScope
import com.zenvinix.mobile.cedarfair.view.more.root.MoreViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Runs the MoreViewModel initialization in the view model's coroutine context.
 */
class MoreLifecycleLauncher(
  private val viewModel: MoreViewModel
) {
  internal suspend fun launch() {
    // Runs the init coroutine under the view model scope's context, so it uses that scope's job
    // and dispatcher.
    withContext(viewModel.viewModelScope.coroutineContext, MoreViewModelInitCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
  }
}
