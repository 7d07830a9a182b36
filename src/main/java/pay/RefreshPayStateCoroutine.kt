package pay

import com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.root.PayViewModel
import app.ui.compose2.e0_2

class RefreshPayStateCoroutine(private val viewModel: PayViewModel) : suspend (e0_2) -> Unit {
    override suspend operator fun invoke(scope: e0_2) {
        // Each invocation asks the view model to reload payment methods.
        viewModel.loadPaymentMethods()
    }
}
