package com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.add

import account.AccountCoroutineScope
import androidx.lifecycle.viewModelScope
import app.auth.FetchUserProfile
import app.flow4.BaseViewModel
import checkout.payment.PaymentData
import kotlinx.coroutines.launch
import navigation.Navigator
import payment.data.PaymentRepository
import payment.data.PaymentResult
import wallet.addcard.AddCardEvent
import wallet.addcard.AddStoredCardState
import wallet.addcard.CardEventSingleton
import wallet.addcard.SaveCardData
import wallet.addcard.UpdateCardComponentState
import yq.ConfigKey

/**
 * The wallet's add card (its steps: `loadEmailAndParkCountry`,
 * `addStoredCard`, `saveCard`): the card form's card is stored at the card processor with the signed-in shopper's
 * e-mail and the park's country; stored, the screen goes back, refused, its error alert shows.
 */
class AddStoredCardViewModel(
    private val navigationDispatcher: Navigator,
    private val paymentRepository: PaymentRepository,
    private val userProfileProvider: FetchUserProfile,
    private val settings: AccountCoroutineScope,
) : BaseViewModel<AddStoredCardState, AddCardEvent>(AddStoredCardState(null, false, null, "", false, false, "")) {

    /** The screen hands its events here (compiled callers read it as a field). */
    @JvmField val onAction: (AddCardEvent) -> Unit = actionHandler

    init {
        viewModelScope.launch { loadEmailAndParkCountry() }
    }

    private suspend fun loadEmailAndParkCountry() {
        val email = userProfileProvider()?.email.orEmpty()
        val parkCountry = settings.getUrl(ConfigKey.COUNTRY_CODE)
        setState { it.with(email = email, parkCountry = parkCountry) }
    }

    override suspend fun onEvent(event: AddCardEvent) {
        when {
            event === CardEventSingleton.submit -> addStoredCard()
            event === CardEventSingleton.dismiss -> navigationDispatcher.navigateBack()
            event === CardEventSingleton.reset -> setState { it.with(showErrorAlert = false) }
            event is UpdateCardComponentState -> setState { it.with(isCardFormValid = event.isValid) }
            event is SaveCardData -> setState { it.with(paymentData = PaymentData(null, null, event.paymentComponentData)) }
        }
    }

    private suspend fun addStoredCard() {
        setState { it.with(isLoading = true) }
        val stored = saveCard()
        setState { it.with(isLoading = false, showErrorAlert = !stored) }
        if (stored) navigationDispatcher.navigateBack()
    }

    /** Stores the form's card: true once the processor keeps it. */
    suspend fun saveCard(): Boolean {
        val data = state.value.paymentData ?: return false
        return paymentRepository.storeCard(data.paymentComponentData, state.value.email, state.value.parkCountry) is PaymentResult.Success
    }

    private fun AddStoredCardState.with(
        isCardFormValid: Boolean = this.isCardFormValid,
        paymentData: PaymentData? = this.paymentData,
        email: String = this.email,
        isLoading: Boolean = this.isLoading,
        showErrorAlert: Boolean = this.showErrorAlert,
        parkCountry: String = this.parkCountry,
    ) = AddStoredCardState(paymentMethod, isCardFormValid, paymentData, email, isLoading, showErrorAlert, parkCountry)
}
