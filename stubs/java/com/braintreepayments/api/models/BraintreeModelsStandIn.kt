/*
 * Stand-in for the payment method models of the Braintree SDK, which no registry here serves: only the members that
 * program B calls. A nonce is what a payment form hands back; none exists unless a test makes one.
 */
package com.braintreepayments.api.models

import com.google.android.gms.wallet.TransactionInfo

abstract class PaymentMethodNonce(val nonce: String) {
    abstract val typeLabel: String
}

class CardNonce(nonce: String, val lastFour: String, val cardType: String = "Card") : PaymentMethodNonce(nonce) {
    override val typeLabel: String get() = cardType
}

class GooglePaymentCardNonce(nonce: String, val lastFour: String) : PaymentMethodNonce(nonce) {
    override val typeLabel: String get() = "Google Pay"
}

class GooglePaymentRequest {
    var transactionInfo: TransactionInfo? = null; private set
    var isBillingAddressRequired = false; private set
    var googleMerchantId: String? = null; private set

    fun transactionInfo(info: TransactionInfo) = apply { transactionInfo = info }
    fun billingAddressRequired(required: Boolean) = apply { isBillingAddressRequired = required }
    fun googleMerchantId(id: String) = apply { googleMerchantId = id }
}
