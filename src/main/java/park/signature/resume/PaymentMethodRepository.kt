package park.signature.resume

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod

/** The card processor's payment method that a cart can be paid with. */
interface PaymentMethodRepository {
    suspend fun getPaymentMethod(cartId: String): PaymentMethod?
}
