/*
 * Stand-in for the Stripe Android SDK (com.stripe:stripe-android), which no registry here serves. It holds only the
 * members that program B calls. There is no payment service behind it: a customer has no payment source and a
 * payment is not made (the session reports "unpaid" and creating a source fails) unless a test's own call sets
 * CustomerSession.standInCustomer or Stripe.standInSource.
 */
package com.stripe.android

import android.content.Context
import android.content.Intent
import com.stripe.android.model.Customer
import com.stripe.android.model.Source
import com.stripe.android.model.SourceParams

interface EphemeralKeyUpdateListener {
    fun onKeyUpdate(stripeResponseJson: String)
    fun onKeyUpdateFailure(responseCode: Int, message: String?)
}

interface EphemeralKeyProvider {
    fun createEphemeralKey(apiVersion: String, keyUpdateListener: EphemeralKeyUpdateListener)
}

interface PaymentResultListener {
    fun onPaymentResult(paymentResult: String)
}

interface PaymentCompletionProvider {
    fun completePayment(data: PaymentSessionData, listener: PaymentResultListener)
}

interface SourceCallback {
    fun onSuccess(source: Source)
    fun onError(error: Exception)
}

object PaymentConfiguration {
    var publishableKey: String? = null
        private set

    @JvmStatic
    fun init(publishableKey: String) {
        this.publishableKey = publishableKey
    }
}

class PaymentSessionData {
    var selectedPaymentMethodId: String? = null
    var paymentResult: String = "unpaid"
    var cartTotal: Long = 0
}

class PaymentSessionConfig private constructor() {
    class Builder {
        fun build() = PaymentSessionConfig()
    }
}

/** Keeps the chosen payment source; completing a payment hands it to the provider, which submits the order. */
class PaymentSession(private val context: Context) {
    interface PaymentSessionListener {
        fun onCommunicatingStateChanged(isCommunicating: Boolean)
        fun onError(errorCode: Int, errorMessage: String?)
        fun onPaymentSessionDataChanged(data: PaymentSessionData)
    }

    private var listener: PaymentSessionListener? = null
    private val data = PaymentSessionData()

    fun init(listener: PaymentSessionListener, config: PaymentSessionConfig): Boolean {
        this.listener = listener
        listener.onPaymentSessionDataChanged(data)
        return true
    }

    fun handlePaymentData(requestCode: Int, resultCode: Int, data: Intent): Boolean {
        val source = Source.fromString(data.getStringExtra("selected_payment")) ?: return false
        this.data.selectedPaymentMethodId = source.id
        listener?.onPaymentSessionDataChanged(this.data)
        return true
    }

    fun completePayment(provider: PaymentCompletionProvider) {
        listener?.onCommunicatingStateChanged(true)
        provider.completePayment(data, object : PaymentResultListener {
            override fun onPaymentResult(paymentResult: String) {
                data.paymentResult = paymentResult
                listener?.onCommunicatingStateChanged(false)
                listener?.onPaymentSessionDataChanged(data)
            }
        })
    }

    fun setCartTotal(cartTotal: Long) {
        data.cartTotal = cartTotal
    }

    fun onDestroy() {
        listener = null
    }
}

class CustomerSession private constructor(private val keyProvider: EphemeralKeyProvider) {
    interface CustomerRetrievalListener {
        fun onCustomerRetrieved(customer: Customer)
        fun onError(errorCode: Int, errorMessage: String?)
    }

    interface SourceRetrievalListener {
        fun onSourceRetrieved(source: Source)
        fun onError(errorCode: Int, errorMessage: String?)
    }

    fun retrieveCurrentCustomer(listener: CustomerRetrievalListener) {
        listener.onCustomerRetrieved(standInCustomer)
    }

    fun addCustomerSource(context: Context, sourceId: String, sourceType: String, listener: SourceRetrievalListener) {
        val source = Source(sourceId, sourceType, null)
        standInCustomer = Customer(standInCustomer.defaultSource, standInCustomer.sources + source)
        listener.onSourceRetrieved(source)
    }

    fun setCustomerDefaultSource(context: Context, sourceId: String, sourceType: String, listener: CustomerRetrievalListener) {
        if (standInCustomer.getSourceById(sourceId) == null) {
            listener.onError(404, "No such source: $sourceId")
            return
        }
        standInCustomer = Customer(sourceId, standInCustomer.sources)
        listener.onCustomerRetrieved(standInCustomer)
    }

    companion object {
        private var instance: CustomerSession? = null

        /** The customer that the stand-in answers with: none of its own sources, unless a test sets it. */
        @JvmStatic
        var standInCustomer: Customer = Customer(null, emptyList())

        @JvmStatic
        fun initCustomerSession(keyProvider: EphemeralKeyProvider) {
            instance = CustomerSession(keyProvider)
        }

        @JvmStatic
        fun getInstance(): CustomerSession =
            instance ?: throw IllegalStateException("Attempted to get instance of CustomerSession without initialization.")

        @JvmStatic
        fun endCustomerSession() {
            instance = null
        }
    }
}

class Stripe(private val context: Context, private val publishableKey: String?) {
    fun createSource(params: SourceParams, callback: SourceCallback) {
        val source = standInSource
        if (source == null) {
            callback.onError(IllegalStateException("No payment service: the source was not created"))
        } else {
            callback.onSuccess(source)
        }
    }

    companion object {
        /** The source that createSource answers with; null (no source, unpaid) unless a test sets it. */
        @JvmStatic
        var standInSource: Source? = null
    }
}
