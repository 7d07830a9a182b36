/*
 * Holds the form state for editing a stored card's cardholder name, expiration date and CVC.
 * Change events store raw input with no checks. A separate ValidateField event judges one field
 * and writes both its errorRes and its isValid flag. Cancel goes back and submit does nothing. The
 * name and date fields start as null and the CVC starts as an empty string, which its validation
 * step relies on.
 */
package com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.edit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import com.cedarfair.dorneypark.R

import account.AccountCoroutineScope

import forms.FormField
import forms.copy

import app.editcard.EditCardAction as EditCardEvent
import app.editcard.copy
import app.editcard.EditCardField
import app.editcard.EditCardSimpleAction
import app.editcard.EditStoredCardState
import app.editcard.OnCardholderNameChange
import app.editcard.OnCvcChange
import app.editcard.OnExpirationDateChange
import app.editcard.StoredCardCurrencyLoader
import app.editcard.ValidateField

import app.flow4.BaseViewModel

import navigation.Navigator

import payment.data.PaymentRepository

internal class EditStoredCardViewModel(
    val navigationDispatcher: Navigator,
    savedStateHandle: SavedStateHandle,
    val stateStore: PaymentRepository,
    val formStore: AccountCoroutineScope,
) : BaseViewModel<EditStoredCardState, EditCardEvent>(
    initialState = EditStoredCardState(null, FormField(null), FormField(null), FormField("")),
) {

    init {
        // Launched once per instance in viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch { StoredCardCurrencyLoader(this@EditStoredCardViewModel).load() }
    }

    /**
     * A missing argument and an empty one both become null.
     */
    val cardId = savedStateHandle.get<String>("ARG_CARD_ID").orEmpty().ifEmpty { null }

    override suspend fun onEvent(event: EditCardEvent) {
        when (event) {
            // An errorRes of -1 means the field shows no error
            is ValidateField -> when (event.field) {
                EditCardField.CARDHOLDER_NAME -> updateState {
                    // Only an empty string fails; a null name passes because null is not `true`.
                    // For example, "" is invalid and null is valid.
                    val valid = (cardholderName.value as String?)?.isEmpty() != true
                    copy(cardholderName = cardholderName.copy(errorRes = if (valid) -1 else R.string.wallet_pay_edit_payment_method_field_error, isValid = valid))
                }
                EditCardField.EXPIRATION_DATE -> updateState {
                    // The date must be non-null with at least 4 characters. For example, "1226"
                    // passes and "126" fails, and no format beyond length is checked.
                    val valid = (expirationDate.value as String?)?.isNotEmpty() == true && (expirationDate.value as String?).orEmpty().length >= 4
                    copy(
                        expirationDate = expirationDate.copy(
                            errorRes = if (valid) -1 else R.string.wallet_pay_edit_payment_method_field_error,
                            isValid = valid,
                        ),
                    )
                }
                EditCardField.CVC -> updateState {
                    // The non-null casts need cvc never to be null, which the initial "" ensures.
                    // Digits only, 3 to 4 long: "123" passes, while "12a" fails toIntOrNull and
                    // "12345" fails the length check.
                    val valid =
                        (cvc.value as String).isNotEmpty() && (cvc.value as String).toIntOrNull() != null && (cvc.value as String).length in 3..4
                    copy(
                        cvc = cvc.copy(
                            errorRes = if (valid) -1 else R.string.wallet_pay_edit_payment_method_field_error,
                            isValid = valid,
                        ),
                    )
                }
            }
            is OnCardholderNameChange -> updateState {
                // Only the value changes. errorRes and isValid keep their last result until a
                // ValidateField for this field runs again, and the same holds for the two handlers
                // below.
                copy(
                    cardholderName = cardholderName.copy(
                        value = event.cardholderName,
                    ),
                )
            }
            is OnExpirationDateChange -> updateState {
                copy(
                    expirationDate = expirationDate.copy(
                        value = event.expirationDate,
                    ),
                )
            }
            is OnCvcChange -> updateState {
                copy(
                    cvc = cvc.copy(
                        value = event.cvc,
                    ),
                )
            }
            EditCardSimpleAction.cancelAction -> navigationDispatcher.navigateBack()
            // Submit is accepted but changes neither state nor navigation.
            EditCardSimpleAction.submitAction -> Unit
        }
    }
}
