/*
 * Emits the given query into the view model's timesFlow and returns when that emit returns.
 */
package app.attractions.list

import com.zenvinix.mobile.cedarfair.view.explore.list.AttractionsListViewModel
import cache.OfferQuery

internal suspend fun TimesFlowCollect(
    viewModel: AttractionsListViewModel,
    items: OfferQuery
) =
    viewModel.timesFlow.emit(
        items
    )
