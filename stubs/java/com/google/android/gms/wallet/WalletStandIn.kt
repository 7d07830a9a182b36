/*
 * Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which no registry here serves: only the
 * members that program B calls. There is no wallet behind it: isReadyToPay answers false and loadPaymentData fails
 * (unpaid), unless a test's own call sets PaymentsClient.standInReadyToPay or PaymentsClient.standInPaymentData.
 */
package com.google.android.gms.wallet

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object WalletConstants {
    const val ENVIRONMENT_PRODUCTION = 1
    const val ENVIRONMENT_TEST = 3
    const val TOTAL_PRICE_STATUS_FINAL = 3
    const val PAYMENT_METHOD_CARD = 1
    const val PAYMENT_METHOD_TOKENIZED_CARD = 2
    const val CARD_NETWORK_AMEX = 1
    const val CARD_NETWORK_DISCOVER = 2
    const val CARD_NETWORK_MASTERCARD = 4
    const val CARD_NETWORK_VISA = 5
}

object PaymentMethodTokenizationType {
    const val PAYMENT_GATEWAY = 1
}

class TransactionInfo private constructor() {
    var totalPrice: String? = null; private set
    var totalPriceStatus: Int = 0; private set
    var currencyCode: String? = null; private set

    class Builder internal constructor() {
        private val info = TransactionInfo()
        fun setTotalPrice(price: String) = apply { info.totalPrice = price }
        fun setTotalPriceStatus(status: Int) = apply { info.totalPriceStatus = status }
        fun setCurrencyCode(code: String) = apply { info.currencyCode = code }
        fun build() = info
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class CardRequirements private constructor() {
    val allowedCardNetworks = mutableListOf<Int>()

    class Builder internal constructor() {
        private val requirements = CardRequirements()
        fun addAllowedCardNetworks(networks: Collection<Int>) = apply { requirements.allowedCardNetworks.addAll(networks) }
        fun build() = requirements
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class PaymentMethodTokenizationParameters private constructor() {
    var tokenizationType: Int = 0; private set
    val parameters = mutableMapOf<String, String>()

    class Builder internal constructor() {
        private val params = PaymentMethodTokenizationParameters()
        fun setPaymentMethodTokenizationType(type: Int) = apply { params.tokenizationType = type }
        fun addParameter(name: String, value: String) = apply { params.parameters[name] = value }
        fun build() = params
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class PaymentDataRequest private constructor() {
    var transactionInfo: TransactionInfo? = null; private set
    val allowedPaymentMethods = mutableListOf<Int>()
    var cardRequirements: CardRequirements? = null; private set
    var tokenizationParameters: PaymentMethodTokenizationParameters? = null; private set

    class Builder internal constructor() {
        private val request = PaymentDataRequest()
        fun setTransactionInfo(info: TransactionInfo) = apply { request.transactionInfo = info }
        fun addAllowedPaymentMethod(method: Int) = apply { request.allowedPaymentMethods.add(method) }
        fun setCardRequirements(requirements: CardRequirements) = apply { request.cardRequirements = requirements }
        fun setPaymentMethodTokenizationParameters(params: PaymentMethodTokenizationParameters?) =
            apply { request.tokenizationParameters = params }
        fun build() = request
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class IsReadyToPayRequest private constructor() {
    val allowedPaymentMethods = mutableListOf<Int>()

    class Builder internal constructor() {
        private val request = IsReadyToPayRequest()
        fun addAllowedPaymentMethod(method: Int) = apply { request.allowedPaymentMethods.add(method) }
        fun build() = request
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class CardInfo(val cardDetails: String, val cardNetwork: String)

class PaymentMethodToken(val token: String)

class PaymentData(val cardInfo: CardInfo?, val paymentMethodToken: PaymentMethodToken?) {
    companion object {
        private const val EXTRA = "com.google.android.gms.wallet.PaymentData"

        @JvmStatic
        fun getFromIntent(intent: Intent): PaymentData? {
            val token = intent.getStringExtra("$EXTRA.token") ?: return null
            return PaymentData(
                CardInfo(intent.getStringExtra("$EXTRA.cardDetails") ?: "", intent.getStringExtra("$EXTRA.cardNetwork") ?: ""),
                PaymentMethodToken(token)
            )
        }

        /** What a wallet puts in the result intent of loadPaymentData. */
        @JvmStatic
        fun putInIntent(data: PaymentData, intent: Intent): Intent = intent
            .putExtra("$EXTRA.token", data.paymentMethodToken?.token)
            .putExtra("$EXTRA.cardDetails", data.cardInfo?.cardDetails)
            .putExtra("$EXTRA.cardNetwork", data.cardInfo?.cardNetwork)
    }
}

class PaymentsClient internal constructor(val environment: Int) {
    /**
     * The request is not read here, so the answer is the same whatever payment methods it allows.
     */
    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> = Tasks.forResult(standInReadyToPay)

    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> =
        standInPaymentData?.let { Tasks.forResult(it) } ?: Tasks.forException(IllegalStateException("No wallet: unpaid"))

    companion object {
        // Both answers are static on the companion, so a value that one test sets stays for every
        // later client and test until it is set back.
        @JvmStatic
        var standInReadyToPay = false

        @JvmStatic
        var standInPaymentData: PaymentData? = null
    }
}

object Wallet {
    class WalletOptions private constructor(val environment: Int) {
        class Builder {
            private var environment = WalletConstants.ENVIRONMENT_PRODUCTION
            fun setEnvironment(environment: Int) = apply { this.environment = environment }
            fun build() = WalletOptions(environment)
        }
    }

    /**
     * The activity is not used here, and the client keeps only the environment from the options.
     */
    @JvmStatic
    fun getPaymentsClient(activity: Activity, options: WalletOptions) = PaymentsClient(options.environment)
}

object AutoResolveHelper {
    const val RESULT_ERROR = 1

    /** No wallet sheet opens here: a result reaches the activity's onActivityResult only from a test. */
    @JvmStatic
    fun <T> resolveTask(task: Task<T>, activity: Activity, requestCode: Int) {
    }

    /**
     * This always gives null here, whatever the intent holds, while the public helper reads the
     * Status that the wallet put in the result intent.
     */
    @JvmStatic
    fun getStatusFromIntent(data: Intent?): Status? = null
}
