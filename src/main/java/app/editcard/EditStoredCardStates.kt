package app.editcard

import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod
import forms.FormField

/** The state with the given fields changed, as the view model's updates write it. */
fun EditStoredCardState.copy(
    paymentMethod: StoredPaymentMethod? = this.paymentMethod,
    cardholderName: FormField = this.cardholderName,
    expirationDate: FormField = this.expirationDate,
    cvc: FormField = this.cvc,
) = EditStoredCardState(paymentMethod, cardholderName, expirationDate, cvc)
