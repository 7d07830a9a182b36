package app.collectors

import app.home.HoursRange
import app.home.HomeState
import com.zenvinix.mobile.cedarfair.view.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * The home's collectors, one per id (written from the home's loaders): 9 takes the park's hours of the day, with
 * the time of day that the loader found ([arg]); a day without hours shows as not available.
 */
class ViewModelCollector(private val id: Int, private val viewModel: HomeViewModel, private val arg: Any?) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        when (id) {
            9 -> viewModel.state.update {
                HomeState.copy(it, arg as HoursRange, false, false, null, null, null, null, null, null, null, value.isEmpty(), value, null, null, null, null, null,
                    false, null, null, null, null, null, 8388607 and (1 or 1024 or 2048).inv())
            }
        }
    }
}
