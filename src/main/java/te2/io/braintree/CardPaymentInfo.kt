/*
 * Holds a card nonce and its last four digits, shown as the nonce's type label followed by
 * "...lastFour".
 */
package te2.io.braintree

import com.braintreepayments.api.models.PaymentMethodNonce

data class CardPaymentInfo(val cardNonce: PaymentMethodNonce, val lastFour: String) {
    fun getDisplayString(): String {
        return "${cardNonce.typeLabel} ...$lastFour"
    }
}
