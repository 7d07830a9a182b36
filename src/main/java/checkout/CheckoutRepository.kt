package checkout

import android.app.Activity
import app.tickets2.Ticket
import com.google.android.gms.pay.Pay
import checkout.payment.WalletToken
import org.json.JSONObject
import payment.data.PaymentRepository
import payment.data.PaymentResult
import java.util.Locale

/**
 * The order's checkout calls after payment (the product offers also name it
 * as their cart): a bought ticket's pass for the phone's wallet, whose token the card processor's back end makes and
 * the wallet app (Google Pay's save, on the screen's activity) takes.
 */
class CheckoutRepository(private val payments: PaymentRepository) {

    /** The ticket's wallet pass (its token and path, as JSON), saved to the wallet app; null when the back end gives none. */
    suspend fun addToWallet(ticket: Ticket, context: () -> Any?): String? {
        val result = payments.addPassToWallet(ticket.email, ticket.barcode, ticket.category, ticket.productId ?: ticket.id,
            Locale.getDefault().toLanguageTag(), ticket.id)
        val token = (result as? PaymentResult.Success)?.data as? WalletToken ?: return null
        (context() as? Activity)?.let { Pay.getClient(it).savePassesJwt(token.jwtToken, it, SAVE_PASSES_REQUEST) }
        return JSONObject().put("jwtToken", token.jwtToken).put("path", token.path).toString()
    }
}

/** The request code of the wallet app's save, whose answer comes back to the activity. */
private const val SAVE_PASSES_REQUEST = 1001
