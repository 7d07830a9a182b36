/*
 * Loads the account's distance unit and writes it into the view model's state, keeping every other
 * state field as it was.
 */
package app.attractions.list

import com.zenvinix.mobile.cedarfair.view.explore.list.AttractionsListViewModel
import kotlinx.coroutines.flow.update

class AttractionsStateUpdater(
    private val viewModel: AttractionsListViewModel
) {
    suspend operator fun invoke() {
        val distanceUnit = viewModel.accountScope.loadDistanceUnit()
        viewModel.state.update { it.copy(distanceUnit = distanceUnit) }
    }
}
