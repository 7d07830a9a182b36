/*
 * Updates the pass count, then starts pass loading and ticket loading as two independent
 * coroutines in the model's scope.
 */
package app.passes.ui

import androidx.lifecycle.viewModelScope
import com.zenvinix.mobile.cedarfair.wallet.root.pages.passes.PassesAndTicketsViewModel
import kotlinx.coroutines.launch

class PassesAndTicketsRefreshTask(
    private val model: PassesAndTicketsViewModel,
    private val forceRefresh: Boolean
) {
    suspend fun run() {
        model.updatePassCount()
        // run returns without waiting for either load to finish.
        model.viewModelScope.launch {
            model.loadPassesWithCount(forceRefresh)
        }
        model.viewModelScope.launch {
            model.loadTickets()
        }
    }
}
