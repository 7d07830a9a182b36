/*
 * Fetches payment methods for the currency and country code read from the form store, then puts
 * into the view model's state the one whose id equals cardId.
 */
package app.editcard

import yq.ConfigKey as SettingKey
import com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.edit.EditStoredCardViewModel
import kotlinx.coroutines.flow.update

internal class StoredCardCurrencyLoader(
    private val viewModel: EditStoredCardViewModel,
) {

    suspend fun load() {
        val currency = viewModel.formStore.getUrl(SettingKey.CURRENCY)
        val regionCode = viewModel.formStore.getUrl(SettingKey.COUNTRY_CODE)
        val paymentMethods = viewModel.stateStore.fetchPaymentMethodsFor(null, currency, regionCode)
        viewModel._state.update {
            it.copy(
                paymentMethod = paymentMethods?.firstOrNull {
                    it.id == viewModel.cardId
                }
            )
        }
    }

}
