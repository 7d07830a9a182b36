package helpers

import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod
import forms.FormField
import paymentoptions.PaymentOption

/** The review order's stored card as its payment option: the card picked, its CVC still to be typed. */
object PaymentMethodMapper {
    fun toPaymentMethod(method: StoredPaymentMethod) = PaymentOption(method, FormField(""))
}
