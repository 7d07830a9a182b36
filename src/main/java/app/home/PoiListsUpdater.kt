package app.home

import com.zenvinix.mobile.cedarfair.view.home.HomeViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * What HomeFlowCollector launches during a visit to write the favourite rides and restaurants: the
 * lists go into the state, as they do outside a visit.
 */
class PoiListsUpdater(
    private val viewModel: HomeViewModel,
    private val rides: List<*>,
    private val dining: List<*>,
    completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        viewModel.state.update {
            HomeState.copy(it, null, false, false, null, null, null, null, null, null, null, false, null, null, null, null, null, null,
                false, null, null, null, rides, dining, 2097151)
        }
        return Unit
    }
}
