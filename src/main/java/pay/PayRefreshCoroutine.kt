/*
 * Suspend function object whose invocation calls runWithLoading(false) on the given PayViewModel.
 */
package pay

import com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.root.PayViewModel
import kotlinx.coroutines.CoroutineScope as e0_2

internal class PayRefreshCoroutine(private val viewModel: PayViewModel) : suspend (e0_2) -> Unit {
    override suspend operator fun invoke(scope: e0_2) {
        viewModel.runWithLoading(false)
    }
}
