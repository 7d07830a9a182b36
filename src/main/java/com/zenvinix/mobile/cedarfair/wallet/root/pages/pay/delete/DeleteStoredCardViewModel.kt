/*
 * Runs the confirm-delete screen for one stored card. A coroutine is started at creation, and the
 * user's choice then arrives through onEvent. Cancel only goes back. Confirm deletes the payment
 * method held in state and then goes back. The card argument is read into cardId but is not used
 * by the delete itself.
 */
package com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.delete

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import account.AccountCoroutineScope

import kotlinx.coroutines.launch

import deletecard.DeleteCardAction
import deletecard.DeleteCardCoroutine
import deletecard.DeleteCardEvent
import deletecard.DeleteCardState

import app.flow4.BaseViewModel

import navigation.Navigator

import park.signature.resume.CartRemoteRepository

import payment.data.PaymentRepositoryImpl

internal class DeleteStoredCardViewModel(
    val navigationDispatcher: Navigator,
    savedStateHandle: SavedStateHandle,
    val cardStore: AccountCoroutineScope,
    val cardService: CartRemoteRepository,
    val paymentStore: AccountCoroutineScope,
) : BaseViewModel<DeleteCardState, DeleteCardEvent>(
    initialState = DeleteCardState(null),
) {

    init {
        viewModelScope.launch(block = DeleteCardCoroutine(this, null))
    }

    /**
     * A missing argument and an empty one both become null, so an empty id is never kept.
     */
    val cardId = savedStateHandle.get<String>("ARG_CARD_ID").orEmpty().ifEmpty { null }

    override suspend fun onEvent(event: DeleteCardEvent) {
        when (event) {
            DeleteCardAction.Cancel -> navigationDispatcher.navigateBack()
            DeleteCardAction.Confirm -> deleteCard()
        }
    }

    suspend fun deleteCard() {
        // The id comes from the payment method in state, not from cardId. While state holds no
        // method, Confirm does nothing and the screen stays open.
        val id = state.value.paymentMethod?.id ?: return
        (cardService.repository as PaymentRepositoryImpl).deletePaymentMethod(id)
        // Back navigation runs only after deletePaymentMethod returns, so if the call throws, the
        // screen stays.
        navigationDispatcher.navigateBack()
    }
}
