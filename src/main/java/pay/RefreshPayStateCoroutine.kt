/*
 * Suspend function object that calls loadPaymentMethods on the given PayViewModel each time it is
 * invoked with a coroutine scope.
 */
package pay

import com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.root.PayViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class RefreshPayStateCoroutine(
    private val viewModel: PayViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.loadPaymentMethods()
    }
}
