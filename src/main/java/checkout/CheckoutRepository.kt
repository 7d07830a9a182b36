package checkout

import app.tickets2.Ticket
import checkout.payment.WalletToken
import org.json.JSONObject
import payment.data.PaymentRepository
import payment.data.PaymentResult
import java.util.Locale

/**
 * The order's checkout calls after payment (written from the order summary's call; the product offers also name it
 * as their cart): a bought ticket's pass for the phone's wallet, whose token the card processor's back end makes.
 */
class CheckoutRepository(private val payments: PaymentRepository) {

    /** The ticket's wallet pass (its token and path, as JSON), null when the back end gives none. No wallet app answers here. */
    suspend fun addToWallet(ticket: Ticket, @Suppress("UNUSED_PARAMETER") context: () -> Any?): String? {
        val result = payments.addPassToWallet(ticket.email, ticket.barcode, ticket.category, ticket.productId ?: ticket.id,
            Locale.getDefault().toLanguageTag(), ticket.id)
        val token = (result as? PaymentResult.Success)?.data as? WalletToken ?: return null
        return JSONObject().put("jwtToken", token.jwtToken).put("path", token.path).toString()
    }
}
