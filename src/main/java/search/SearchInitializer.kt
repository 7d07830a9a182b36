/*
 * Launches SearchWarmup in the view model scope without waiting for it, then loads initial data
 * and then context data, in that order, on the calling coroutine.
 */
package search

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.zenvinix.mobile.cedarfair.view.search.SearchViewModel
import kotlinx.coroutines.launch

internal class SearchInitializer(
    private val viewModel: SearchViewModel,
    private val context: Context,
) {
    suspend fun initialize() {
        viewModel.viewModelScope.launch(block = SearchWarmup(viewModel))
        SearchViewModel.loadInitialData(viewModel)
        SearchViewModel.loadContextData(viewModel, context)
    }
}
