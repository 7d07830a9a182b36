/*
 * Stand-in for the Braintree Drop-in UI (com.braintreepayments.api:drop-in), which no registry here serves: only the
 * members that program B calls. DropInActivity is a plain activity that takes no payment; a DropInResult with a
 * nonce (paid) exists only when a test's own call makes one.
 */
package com.braintreepayments.api.dropin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.braintreepayments.api.models.CardNonce
import com.braintreepayments.api.models.GooglePaymentCardNonce
import com.braintreepayments.api.models.GooglePaymentRequest
import com.braintreepayments.api.models.PaymentMethodNonce

class DropInRequest {
    var clientToken: String? = null; private set
    var isPayPalEnabled = true; private set
    var isVenmoEnabled = true; private set
    var isGooglePaymentEnabled = true; private set
    var isVaultManagerEnabled = false; private set
    var shouldVaultCard = false; private set
    var isVaultCardOverrideAllowed = false; private set
    var googlePaymentRequest: GooglePaymentRequest? = null; private set

    fun clientToken(token: String?) = apply { clientToken = token }
    fun disablePayPal() = apply { isPayPalEnabled = false }
    fun disableVenmo() = apply { isVenmoEnabled = false }
    fun disableGooglePayment() = apply { isGooglePaymentEnabled = false }
    fun vaultManager(enabled: Boolean) = apply { isVaultManagerEnabled = enabled }
    fun vaultCard(vault: Boolean) = apply { shouldVaultCard = vault }
    fun allowVaultCardOverride(allow: Boolean) = apply { isVaultCardOverrideAllowed = allow }
    fun googlePaymentRequest(request: GooglePaymentRequest) = apply { googlePaymentRequest = request }

    /**
     * Only the client token goes into this intent, unlike the Drop-in library, which puts the
     * whole request in it.
     */
    fun getIntent(context: Context): Intent =
        Intent(context, DropInActivity::class.java).putExtra(EXTRA_CHECKOUT_REQUEST_TOKEN, clientToken)

    companion object {
        const val EXTRA_CHECKOUT_REQUEST_TOKEN = "com.braintreepayments.api.EXTRA_CHECKOUT_REQUEST_TOKEN"
    }
}

/**
 * Empty here, unlike the library's activity, which shows a payment form and returns a
 * DropInResult.
 */
class DropInActivity : Activity()

class DropInResult(val paymentMethodNonce: PaymentMethodNonce?) : Parcelable {
    override fun describeContents() = 0

    /**
     * Only a card or Google Pay nonce survives parcelling here; the library keeps other nonce
     * types too.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val nonce = paymentMethodNonce
        dest.writeString(if (nonce is GooglePaymentCardNonce) "google" else if (nonce is CardNonce) "card" else null)
        dest.writeString(nonce?.nonce)
        dest.writeString((nonce as? CardNonce)?.lastFour ?: (nonce as? GooglePaymentCardNonce)?.lastFour)
        dest.writeString((nonce as? CardNonce)?.cardType)
    }

    companion object {
        const val EXTRA_DROP_IN_RESULT = "com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT"

        @JvmField
        val CREATOR = object : Parcelable.Creator<DropInResult> {
            override fun createFromParcel(source: Parcel): DropInResult {
                val kind = source.readString()
                val nonce = source.readString() ?: ""
                val lastFour = source.readString() ?: ""
                val cardType = source.readString() ?: "Card"
                return DropInResult(when (kind) {
                    "google" -> GooglePaymentCardNonce(nonce, lastFour)
                    "card" -> CardNonce(nonce, lastFour, cardType)
                    else -> null
                })
            }

            override fun newArray(size: Int) = arrayOfNulls<DropInResult>(size)
        }
    }
}
