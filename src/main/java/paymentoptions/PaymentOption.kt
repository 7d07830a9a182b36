package paymentoptions

import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod
import forms.FormField

/**
 * The review order's chosen stored card with the CVC typed for it (`ReviewOrderState`'s
 * selected payment method, which the view model and the CVC field's focus handler read as the CVC state).
 */
data class PaymentOption(
    @JvmField val storedPaymentMethod: StoredPaymentMethod?,
    @JvmField val cvc: FormField,
)
