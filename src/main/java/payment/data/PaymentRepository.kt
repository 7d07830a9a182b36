package payment.data

import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod
import com.adyen.checkout.googlepay.GooglePayComponent
import kotlinx.coroutines.flow.StateFlow

/**
 * The payment repository that `PaymentRepositoryImpl` implements; the checkout view models also name it
 * `bs.PaymentRepository`, `payments.PaymentRepository` and `payment.PaymentRepository`. Written with the members
 * that the view models call: the cart's express (Google Pay) button and the Google Pay component kept with the
 * cart's amount, and the shopper's stored cards for the park's currency and country (the wallet's pay tab and card
 * editing; `authKey` null for the signed-in shopper).
 */
interface PaymentRepository {
    val isExpressPayClicked: StateFlow<Boolean>

    fun expressPayClicked()

    fun cacheGooglePayComponent(amount: Float, component: GooglePayComponent?)

    suspend fun fetchPaymentMethodsFor(authKey: String?, currency: String, country: String): List<StoredPaymentMethod>?
}
