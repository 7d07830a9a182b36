/*
 * Turns a stream of Resource values into attraction lists for a downstream collector and keeps the
 * view model's loading flag in step. Each incoming value leads to exactly one emission to the
 * delegate: the loaded data on success, and an empty list on loading or error.
 */
package app.attractions.list

import com.zenvinix.mobile.cedarfair.view.explore.list.AttractionsListViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.updateAndGet
import app.poi2.PoiWithWaitTime
import resource.Resource
import resource.ResourceError
import resource.ResourceLoading
import resource.ResourceSuccess

internal class AttractionsEventCollector(
    private val delegate: FlowCollector<List<PoiWithWaitTime>>,
    private val viewModel: AttractionsListViewModel
) : FlowCollector<Resource> {
    override suspend fun emit(value: Resource) {
        val attractions: List<PoiWithWaitTime> = when (value) {
            is ResourceError -> {
                // An error is passed to eb0.b_2.a.c and then handled like loading, as an empty
                // list.
                eb0.b_2.a.c(value.error)
                emptyList()
            }
            is ResourceSuccess -> {
                @Suppress("UNCHECKED_CAST")
                val data = value.data as List<PoiWithWaitTime>
                // The view model is given the data before isLoading is cleared, so
                // onAttractionsLoaded runs while the state still says loading.
                viewModel.onAttractionsLoaded(data)
                // Success clears the flag that loading set to true, so isLoading follows the
                // loading state.
                viewModel.state.updateAndGet { it.copy(isLoading = false) }
                data
            }
            ResourceLoading -> {
                // Loading also emits an empty list, so the delegate shows no items until data
                // arrives.
                viewModel.state.updateAndGet { it.copy(isLoading = true) }
                emptyList()
            }
        }
        delegate.emit(attractions)
    }
}
