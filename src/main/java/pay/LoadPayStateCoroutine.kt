package pay

import com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.root.PayViewModel
import app.ui.compose2.e0_2

class LoadPayStateCoroutine(private val viewModel: PayViewModel) : suspend (e0_2) -> Unit {
    override suspend operator fun invoke(scope: e0_2) {
        // Each invocation asks the view model to reload its config.
        viewModel.loadConfig()
    }
}
