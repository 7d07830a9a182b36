/*
 * Collects every search result emission into a ViewModelCollector built with the view model and
 * 20.
 */
package search

import com.zenvinix.mobile.cedarfair.view.search.SearchViewModel
import handlers.ViewModelCollector

internal class SearchFlowCollector(private val viewModel: SearchViewModel) {
    suspend fun collect() {
        viewModel.searchSource.results.collect(ViewModelCollector(viewModel, 20))
    }
}
