/*
 * Handles app events for the search screen: errors are logged, loading events are ignored, and a
 * success goes to SearchViewModel.handleResult before a SearchRefresh is launched in the view
 * model scope.
 */
package search

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.zenvinix.mobile.cedarfair.view.search.SearchViewModel
import events.AppErrorEvent
import events.AppEvent
import events.AppLoadingEvent
import events.AppSuccessEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.Logger

internal class SearchEventCollector(private val viewModel: SearchViewModel, context: Context) :
    FlowCollector<AppEvent> {
    override suspend fun emit(value: AppEvent) {
        if (value is AppErrorEvent) {
            Logger.logError(value.error)
            return
        }
        if (value == AppLoadingEvent) {
            return
        }
        if (value is AppSuccessEvent) {
            SearchViewModel.handleResult(viewModel, value)
            viewModel.viewModelScope.launch(block = SearchRefresh(viewModel))
        } else {
            // Any other AppEvent subtype throws instead of being dropped.
            throw NoWhenBranchMatchedException()
        }
    }
}
