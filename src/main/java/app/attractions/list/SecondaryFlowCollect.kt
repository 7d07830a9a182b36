/*
 * Emits the given query into the view model's secondaryFlow, suspending for as long as emit does.
 */
package app.attractions.list

import com.zenvinix.mobile.cedarfair.view.explore.list.AttractionsListViewModel
import cache.OfferQuery

internal suspend fun SecondaryFlowCollect(
    viewModel: AttractionsListViewModel,
    items: OfferQuery
) =
    viewModel.secondaryFlow.emit(
        items
    )
