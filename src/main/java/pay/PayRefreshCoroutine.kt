package pay

import com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.root.PayViewModel
import kotlinx.coroutines.CoroutineScope

internal class PayRefreshCoroutine(private val viewModel: PayViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Each refresh calls runWithLoading with false as its only argument.
        viewModel.runWithLoading(false)
    }
}
