package pay

import com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.root.PayViewModel
import app.ui.compose2.e0_2

class PayRefreshCoroutine(private val viewModel: PayViewModel) : suspend (e0_2) -> Unit {
    override suspend operator fun invoke(scope: e0_2) {
        // Each refresh calls runWithLoading with false as its only argument.
        viewModel.runWithLoading(false)
    }
}
