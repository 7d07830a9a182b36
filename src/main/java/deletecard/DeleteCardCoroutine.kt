package deletecard

import com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.delete.DeleteStoredCardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import yq.ConfigKey
import kotlin.coroutines.Continuation

/**
 * The delete-card view model's start: loads the shopper's stored cards for the park's currency and country and keeps
 * the one whose id the screen was opened with (none when it is not among them).
 */
internal class DeleteCardCoroutine(
    private val viewModel: DeleteStoredCardViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val currency = viewModel.cardStore.getUrl(ConfigKey.CURRENCY)
        val country = viewModel.paymentStore.getUrl(ConfigKey.COUNTRY_CODE)
        val cards = viewModel.cardService.repository.fetchPaymentMethodsFor(null, currency, country)
        viewModel._state.update { it.copy(paymentMethod = cards?.firstOrNull { card -> card.id == viewModel.cardId }) }
    }
}
