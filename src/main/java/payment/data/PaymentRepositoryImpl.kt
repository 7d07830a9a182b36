/*
 * Wraps the payment network requests on a shared request helper and turns each success or error
 * reply into the domain result the checkout code uses. Every call logs a failure through the app
 * logger and returns an error result, except sendDetails, which throws, and the two fetch calls,
 * which return null. The three submit calls pass a successful reply through paid, so the last paid
 * order's tickets are replaced before the result is returned. Express-pay state lives in the
 * injected flow holder, not in this class, so any other user of that holder sees the same values.
 */
package payment.data

import app.di.AppLog
import app.mapper.toCartDto
import app.mapper.toDomain
import app.mapper.toTickets
import app.network.ApiRequestType
import app.network.result.ErrorResult
import app.network.result.SuccessResult
import app.network2.DependencyPair
import app.network2.addPassToWalletRequest
import app.network2.deletePaymentMethodRequest
import app.network2.fetchPaymentMethodsRequest
import app.network2.paymentMethodsRequest
import app.network2.postDetails
import app.network2.storeCardRequest
import app.network2.submitPaymentDetailsRequest
import app.network2.submitPaymentRequest
import app.network2.submitStoredPaymentRequest
import checkout.payment.WalletToken
import com.adyen.checkout.components.model.PaymentMethodsApiResponse
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod
import com.adyen.checkout.googlepay.GooglePayComponent
import com.zenvinix.mobile.domain.model.exceptions.CedarFairException
import commerce.cart.ShoppingCart
import app.payments.GooglePayComponentEntity
import app.tickets2.Ticket
import flows.FlowHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

/**
 * The request functions are extension calls on paymentApi, so this class only picks the request,
 * converts the cart and maps the reply.
 */
class PaymentRepositoryImpl(
    val paymentApi: @JvmSuppressWildcards DependencyPair,
    val googlePayCacheDataSource: FlowHolder
) : PaymentRepository {

    /**
     * Volatile makes a list written by one coroutine's thread visible to reads on another without
     * a lock; each successful fetchPaymentMethodsFor replaces the whole list.
     */
    @Volatile
    private var cachedPaymentMethods: List<PaymentMethod>? = null

    /**
     * The wallet tickets of the last paid order, which the review order's purchase analytics and the order summary read
     * under this repository's lock.
     */
    var lastOrderStarterPacks: List<Ticket>? = null

    /** A paid order's answer: its tickets kept as the last order's, the payment handed back. */
    internal fun paid(answer: kotlinx.serialization.json.JsonObject): PaymentResult {
        // The tickets are parsed and stored while holding this instance's monitor, so a reader
        // that locks the repository sees either the old list or the whole new one, never a
        // half-updated state.
        synchronized(this) { lastOrderStarterPacks = answer.toTickets() }
        // The same reply that produced the tickets is mapped to the domain payment, so the stored
        // tickets and the returned payment come from one answer.
        return PaymentResult.Success(answer.toDomain())
    }

    /**
     * The holder's field is cast on every read; if it is not a StateFlow of Boolean, the read
     * throws a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override val isExpressPayClicked: StateFlow<Boolean>
        get() = googlePayCacheDataSource._enabled as StateFlow<Boolean>

    /**
     * This only ever sets the flag to true; nothing in this class sets it back to false.
     */
    @Suppress("UNCHECKED_CAST")
    override fun expressPayClicked() {
        (googlePayCacheDataSource._enabled as MutableStateFlow<Boolean>).value = true
    }

    /** Kept with the cart's amount for the express-pay sheet. */
    @Suppress("UNCHECKED_CAST")
    override fun cacheGooglePayComponent(amount: Float, component: GooglePayComponent?) {
        // A null component clears the cached entry instead of keeping a stale one; for example,
        // amount 12.5 with a component stores an entity pairing 12.5 with that component.
        googlePayCacheDataSource.component.value = component?.let { GooglePayComponentEntity(amount, it) }
    }

    /** The shopper's stored cards; the methods offered with them are kept. Null when the call failed (logged). */
    override suspend fun fetchPaymentMethodsFor(authKey: String?, currency: String, country: String): List<StoredPaymentMethod>? {
        // On failure the cached list keeps its earlier value.
        return when (val result = paymentApi.paymentMethodsRequest(authKey, currency, country)) {
            is SuccessResult -> {
                cachedPaymentMethods = result.data.paymentMethods
                result.data.storedPaymentMethods
            }
            is ErrorResult -> {
                AppLog.logger.logError(result.error)
                null
            }
        }
    }

    override suspend fun deletePaymentMethod(id: String): PaymentResult {
        // A successful delete discards the reply body and reports only Unit.
        return when (val result = paymentApi.deletePaymentMethodRequest(id)) {
            is SuccessResult -> PaymentResult.Success(Unit)
            is ErrorResult -> {
                AppLog.logger.logError(result.error)
                // The server's message is used when present, otherwise this fixed text.
                PaymentResult.Error(result.error ?: "Error deleting the payment method")
            }
        }
    }

    override suspend fun fetchPaymentMethods(id: String): PaymentMethodsApiResponse? {
        // The full reply is returned as is; unlike fetchPaymentMethodsFor, it leaves the cached
        // methods unchanged.
        return when (val result = paymentApi.fetchPaymentMethodsRequest(id)) {
            is SuccessResult -> result.data
            is ErrorResult -> {
                AppLog.logger.logError(result.error)
                null
            }
        }
    }

    override suspend fun addPassToWallet(
        accountId: String,
        passSerial: String,
        passType: String,
        passId: String,
        locale: String,
        ticketId: String
    ): PaymentResult {
        // On success, the reply's token and path are wrapped in a WalletToken for the caller to
        // open the pass.
        return when (val result = paymentApi.addPassToWalletRequest(
            accountId,
            passSerial,
            passType,
            passId,
            locale,
            ticketId
        )) {
            is SuccessResult -> PaymentResult.Success(WalletToken(result.data.jwtToken, result.data.path))
            is ErrorResult -> {
                AppLog.logger.logError(result.error)
                // The server's error text is logged but not shown; the caller always gets this
                // fixed message.
                PaymentResult.Error("Error adding the pass to the wallet")
            }
        }
    }

    override suspend fun submitPayment(
        methodId: Int,
        returnUrl: String,
        data: JSONObject,
        isRecurring: Boolean,
        isGuest: Boolean,
        cart: ShoppingCart,
        merchantAccount: String
    ): PaymentResult {
        // The cart is converted to its transfer form at call time, so the request carries the cart
        // as it is now.
        return when (
            val result = paymentApi.submitPaymentRequest(
                merchantAccount = merchantAccount,
                data = data,
                isGuest = isGuest,
                isRecurring = isRecurring,
                returnUrl = returnUrl,
                methodId = methodId,
                cartDto = cart.toCartDto()
            )
        ) {
            is SuccessResult -> paid(result.data)
            is ErrorResult -> {
                AppLog.logger.logError(result.error)
                PaymentResult.Error(result.error ?: "Error submitting payment")
            }
        }
    }

    override suspend fun submitPaymentDetails(
        methodId: Int,
        paymentData: String,
        merchantAccount: String,
        returnUrl: String,
        cart: ShoppingCart
    ): PaymentResult {
        // paymentData is the raw string from the payment component, sent as is, with the same cart
        // conversion as a first submission.
        return when (val result = paymentApi.submitPaymentDetailsRequest(
            data = paymentData,
            methodId = methodId,
            merchantAccount = merchantAccount,
            returnUrl = returnUrl,
            cartDto = cart.toCartDto()
        )) {
            is SuccessResult -> paid(result.data)
            is ErrorResult -> {
                AppLog.logger.logError(result.error)
                PaymentResult.Error(result.error ?: "Error submitting payment")
            }
        }
    }

    override suspend fun submitStoredPayment(
        methodId: Int,
        returnUrl: String,
        method: StoredPaymentMethod,
        merchantAccount: String,
        cart: ShoppingCart,
        shopperReference: String
    ): PaymentResult {
        // The stored card and the shopper reference go in place of new card data.
        return when (val result = paymentApi.submitStoredPaymentRequest(
            merchantAccount = merchantAccount,
            returnUrl = returnUrl,
            stored = method,
            methodId = methodId,
            shopperReference = shopperReference,
            cartDto = cart.toCartDto()
        )) {
            is SuccessResult -> paid(result.data)
            is ErrorResult -> {
                AppLog.logger.logError(result.error)
                // No fallback text is given here, unlike the other submit calls, so the error
                // carries whatever the server returned.
                PaymentResult.Error(result.error)
            }
        }
    }


    override suspend fun sendDetails(
        type: String,
        details: JSONObject,
        cart: ShoppingCart,
        merchantAccount: String,
        returnUrl: String
    ): PaymentResult {
        // A failure here is thrown rather than returned and is not logged. A missing URL or
        // message becomes an empty string, a missing code becomes 0, and the request type is
        // always tagged as the payment-methods value.
        return when (
            val response = paymentApi.postDetails(merchantAccount, details, cart.toCartDto(), type, returnUrl)
        ) {
            is SuccessResult -> PaymentResult.Success(Unit)
            is ErrorResult -> throw CedarFairException.NetworkException(
                response.url ?: "",
                ApiRequestType.PaymentMethods.value,
                response.code ?: 0,
                response.error ?: ""
            )
        }
    }

    override suspend fun storeCard(data: JSONObject, email: String, country: String): PaymentResult {
        // The stored-card reply is returned without going through paid, so the last order's
        // tickets stay as they were.
        return when (val result = paymentApi.storeCardRequest(data, email, country)) {
            is SuccessResult -> PaymentResult.Success(result.data)
            is ErrorResult -> {
                AppLog.logger.logError(result.error)
                PaymentResult.Error(result.error)
            }
        }
    }
}
