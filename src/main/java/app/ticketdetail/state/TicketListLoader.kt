/*
 * Loads the wallet items for the selected filter's value from productRepository and stores the
 * result as the state's categories.
 */
package app.ticketdetail.state

import app.tickets2.CategoryFilter
import com.zenvinix.mobile.cedarfair.wallet.details.TicketDetailViewModel
import kotlinx.coroutines.flow.update

/**
 * 選択された種別のウォレット項目を読み込み、状態に反映する。
 */
class TicketListLoader(
    private val viewModel: TicketDetailViewModel,
    private val selectedType: CategoryFilter
) {
    suspend fun load() {
        val fetchedList = viewModel.productRepository
            .loadWalletItems(selectedType.value, false)
        // update applies the copy atomically to the latest state and leaves the other fields as
        // they are.
        viewModel.state.update {
            it.copy(categories = fetchedList)
        }
    }
}
