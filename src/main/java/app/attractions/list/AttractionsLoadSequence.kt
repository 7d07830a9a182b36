/*
 * Runs the view model's initial load and, once that returns, its remaining load.
 */
package app.attractions.list

import com.zenvinix.mobile.cedarfair.view.explore.list.AttractionsListViewModel

class AttractionsLoadSequence(
    private val viewModel: AttractionsListViewModel
) {
    suspend operator fun invoke() {
        viewModel.loadInitialData()
        viewModel.loadRemainingData()
    }
}
