/*
 * Loads the cart and records in state whether it has no line items.
 */
package app.home

import com.zenvinix.mobile.cedarfair.view.home.HomeViewModel
import com.zenvinix.mobile.cedarfair.view.home.copy
import kotlinx.coroutines.flow.update

suspend fun HomeViewModel.refreshUserState() {
    val summary = dataSource.loadCart()
    // A null cart leaves the flag unchanged.
    if (summary != null) {
        state.update { currentState ->
            currentState.copy(isShoppingCartEmpty = summary.lineItems.isEmpty())
        }
    }
}
