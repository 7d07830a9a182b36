package app.home

import com.zenvinix.mobile.cedarfair.view.home.HomeViewModel
import kotlinx.coroutines.flow.update

private suspend fun HomeViewModel.refreshUserState() {
    val summary = dataSource.fetchSummary()
    // A null summary leaves the current cart flag unchanged rather than resetting it.
    if (summary != null) {
        state.update { currentState ->
            currentState.copy(isEmptyCart = summary.items.isEmpty())
        }
    }
}
