package payment.data

import com.adyen.checkout.components.model.PaymentMethodsApiResponse
import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod
import com.adyen.checkout.googlepay.GooglePayComponent
import commerce.cart.ShoppingCart
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

/**
 * The payment repository that `PaymentRepositoryImpl` implements; the checkout view models also name it
 * `bs.PaymentRepository`, `payments.PaymentRepository` and `payment.PaymentRepository`. It holds the members
 * that the view models call: the cart's express (Google Pay) button and the Google Pay component kept with the
 * cart's amount, and the shopper's stored cards for the park's currency and country (the wallet's pay tab and card
 * editing; `authKey` null for the signed-in shopper); and the card processor's calls that the implementation makes.
 */
interface PaymentRepository {
    val isExpressPayClicked: StateFlow<Boolean>

    fun expressPayClicked()

    fun cacheGooglePayComponent(amount: Float, component: GooglePayComponent?)

    suspend fun fetchPaymentMethodsFor(authKey: String?, currency: String, country: String): List<StoredPaymentMethod>?

    suspend fun deletePaymentMethod(id: String): PaymentResult

    suspend fun fetchPaymentMethods(id: String): PaymentMethodsApiResponse?

    suspend fun addPassToWallet(accountId: String, passSerial: String, passType: String, passId: String, locale: String, ticketId: String): PaymentResult

    suspend fun submitPayment(methodId: Int, returnUrl: String, data: JSONObject, isRecurring: Boolean, isGuest: Boolean, cart: ShoppingCart, merchantAccount: String): PaymentResult

    suspend fun submitPaymentDetails(methodId: Int, paymentData: String, merchantAccount: String, returnUrl: String, cart: ShoppingCart): PaymentResult

    suspend fun submitStoredPayment(methodId: Int, returnUrl: String, method: StoredPaymentMethod, merchantAccount: String, cart: ShoppingCart, shopperReference: String): PaymentResult

    suspend fun sendDetails(type: String, details: JSONObject, cart: ShoppingCart, merchantAccount: String, returnUrl: String): PaymentResult

    /** The wallet's add card: the card form's card stored for the shopper outside a payment. */
    suspend fun storeCard(data: JSONObject, email: String, country: String): PaymentResult
}
