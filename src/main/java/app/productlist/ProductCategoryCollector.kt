/*
 * Handles app events as a flow collector, acting only on product category selections and ignoring
 * every other event. For a selection it builds a flow from the view model's repository and the
 * selected category's name, passes it through a_2.l, and collects the result with a
 * SwitchingFlowCollector that receives the view model and the original event.
 */
package app.productlist

import app.flow2.SwitchingFlowCollector
import app.flow3.CategoryFlowBlock
import app.flow3.CedarFairRepository
import com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.productlist.ProductListViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import events.AppEvent
import productevents.ProductCategorySelected
import products.ProductCategoryItem
import app.trip.ui.a_2

class ProductCategoryCollector(
    val viewModel: ProductListViewModel,
) : FlowCollector<AppEvent> {

    override suspend fun emit(value: AppEvent) {
        handleSelection(value)
    }

    suspend fun handleSelection(event: AppEvent) {
        when (event) {
            is ProductCategorySelected -> {
                val category = event.data
                // Both casts here and below throw ClassCastException unless the event data is a
                // ProductCategoryItem and the repository is a CedarFairRepository.
                val categoryName = (category as ProductCategoryItem).name

                val flowBlock = CategoryFlowBlock(
                    viewModel.productRepository as CedarFairRepository,
                    categoryName
                )
                val subcategories = flow(flowBlock)

                a_2.l(subcategories).collect(
                    SwitchingFlowCollector(
                        10,
                        viewModel,
                        event,
                    ),
                )
            }

            else -> {}
        }
    }
}
