package submission

import checkout.payment.BillingAddress
import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod
import ns.CartRepository
import org.json.JSONObject
import payment.data.PaymentRepository
import payment.data.PaymentResult
import results.Failure
import results.SubmitResult
import results.Success
import ui.text.SimpleTextResource

/**
 * Pays the shopper's cart for the review order: with the stored card that
 * was picked, else with the card form's payment data, through the payment repository. The merchant account and return
 * address are the payment bodies' own (`app/network/payment/NetworkSubmitPaymentWithStoredCardBody`).
 */
class PaymentSubmitter(private val payments: PaymentRepository, private val carts: CartRepository) {

    suspend fun submit(
        amount: Float,
        paymentComponentData: JSONObject?,
        isCreateAndBuy: Boolean,
        storePaymentMethod: Boolean,
        selectedCvcState: StoredPaymentMethod?,
        selectedStoredPaymentCvc: String?,
        email: String,
        billingAddress: BillingAddress?,
    ): SubmitResult {
        val cart = carts.loadCart() ?: return Success(null, null)
        val result = when {
            selectedCvcState != null ->
                payments.submitStoredPayment(0, RETURN_URL, selectedCvcState, MERCHANT_ACCOUNT, cart, email)
            paymentComponentData != null ->
                payments.submitPayment(0, RETURN_URL, paymentComponentData, storePaymentMethod, !isCreateAndBuy, cart, MERCHANT_ACCOUNT)
            else -> return Success(cart to isCreateAndBuy, null)
        }
        return when (result) {
            is PaymentResult.Success -> Failure
            is PaymentResult.Error -> Success(carts.loadCart() to isCreateAndBuy, result.message?.let { SimpleTextResource(it) })
        }
    }

    private companion object {
        const val MERCHANT_ACCOUNT = "YOUR_MERCHANT_ACCOUNT"
        const val RETURN_URL = ""
    }
}
