package app.checkout.screens

import com.zenvinix.mobile.cedarfair.checkout.screens.ordersummary.OrderSummaryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import payment.data.PaymentRepositoryImpl
import kotlin.coroutines.Continuation

/** The order summary's first load (LaunchPairCoroutine's first child): the tickets of the order just paid. */
class LaunchFirstCoroutine(
    private val viewModel: OrderSummaryViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.paymentRepository as PaymentRepositoryImpl
        val tickets = synchronized(repository) { repository.lastOrderStarterPacks } ?: emptyList()
        viewModel._state.update { it.copy(paymentTickets = tickets) }
    }
}

/** The order summary's checks (LaunchFetchCoroutine launches them in the view model's scope): whether the user is signed in. */
class Checks(
    private val viewModel: OrderSummaryViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refreshSignInState()
}
