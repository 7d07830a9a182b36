package app.more.actions

import com.zenvinix.mobile.cedarfair.view.more.root.MoreViewModel
import content.MobileCta
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import loading.LoadState

/**
 * The More screen's call to action: each loaded list of the park's calls to action
 * puts its first into the state, as the home takes its top one; loading and errors leave the state as it is.
 */
class ExpiringContentCollector(private val viewModel: MoreViewModel) : FlowCollector<LoadState<List<MobileCta>>> {
    override suspend fun emit(value: LoadState<List<MobileCta>>) {
        if (value is LoadState.Success) {
            viewModel.state.update { MoreState(it.items, it.dynamicItems, value.output.firstOrNull(), it.mobileLinkList) }
        }
    }
}
