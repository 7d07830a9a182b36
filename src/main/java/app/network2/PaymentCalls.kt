/*
 * Runs the card-payment, stored-card, wallet-pass and Google Pay calls as extension functions on
 * DependencyPair, each one wrapped by ApiCallHelper.call. Payment posts go through payment, which
 * adds merchantAccount, returnUrl, methodId and cart to the call's own fields. They then go
 * through post, which adds the park as storeCode, sends JSON and parses the answer as an object.
 * An answer whose resultCode is "Refused" becomes an ErrorResult carrying refusalReason, and every
 * other answer is returned whole. Method lists come from methods, which copies selected JSON
 * fields into PaymentMethodsApiResponse objects.
 */
package app.network2

import app.network.result.ApiCallHelper
import app.network.result.ApiResult
import app.network.result.ErrorResult
import app.network.result.SuccessResult
import app.googlepay.PromoCode
import app.network.payment.NetworkAmount
import app.network.payment.NetworkSubmitPaymentWithGooglePayBody
import app.network.payment.NetworkSubmitPaymentWithGooglePayBodySerializer
import app.network.payment.NetworkSubmitPaymentWithGooglePayPaymentMethod
import com.adyen.checkout.components.model.payments.request.GooglePayPaymentMethod
import commerce.network.models.NetworkCart
import java.util.Locale
import kotlinx.serialization.KSerializer
import app.poidetails.CoroutineUtils
import checkout.payment.WalletToken
import com.adyen.checkout.components.model.PaymentMethodsApiResponse
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.json.JSONObject

/*
 * The card processor's calls of PaymentRepositoryImpl (its `DependencyPair`) on the program's HTTP client, at the
 * paths of PaymentCall.kt and StoredCardCall.kt (which stay out on R8's Ktor internals). The park goes as storeCode.
 * A payment answers its tickets and the ordered cart; a refused one is an ErrorResult with its refusal reason, as in
 * PaymentCall.kt. The cart goes as app.mapper.toCartDto makes it.
 */

private val json = Json { ignoreUnknownKeys = true }

/**
 * Looks methods up by an id with no Authorization header; googlePayMethodCall passes the cart id
 * here.
 */
suspend fun DependencyPair.fetchPaymentMethodsRequest(id: String): ApiResult<PaymentMethodsApiResponse> =
    methods(null) { parameter("id", id) }

/** The methods offered for the currency and country, with the shopper's stored cards (`authKey` null: signed in). */
suspend fun DependencyPair.paymentMethodsRequest(authKey: String?, currency: String, country: String): ApiResult<PaymentMethodsApiResponse> =
    methods(authKey) {
        parameter("currency", currency)
        parameter("country", country)
    }

/**
 * Only a thrown exception makes this an ErrorResult; the body of the answer is not read.
 */
suspend fun DependencyPair.deletePaymentMethodRequest(id: String): ApiResult<Unit> = ApiCallHelper.call {
    dependency.delete("payments/adyen/stored-card/payments") {
        parameter("recurringId", id)
        parameter("storeCode", park())
    }
    SuccessResult(Unit)
}

suspend fun DependencyPair.addPassToWalletRequest(
    accountId: String, passSerial: String, passType: String, passId: String, locale: String, ticketId: String,
): ApiResult<WalletToken> = ApiCallHelper.call {
    // All six values go as JSON strings in a flat object.
    val body = JsonObject(mapOf("accountId" to accountId, "passSerial" to passSerial, "passType" to passType,
        "passId" to passId, "locale" to locale, "ticketId" to ticketId).mapValues { JsonPrimitive(it.value) })
    val answer = post("payments/wallet-pass", body)
    // jwtToken and path must be in the answer. A missing one throws inside call and comes back as
    // an ErrorResult.
    SuccessResult(WalletToken(answer.getValue("jwtToken").jsonPrimitive.content, answer.getValue("path").jsonPrimitive.content))
}

/**
 * The paymentMethod object is converted while the arguments are evaluated, which happens before
 * payment's ApiCallHelper.call runs. A data object without paymentMethod therefore throws
 * JSONException to the caller.
 */
suspend fun DependencyPair.submitPaymentRequest(
    merchantAccount: String, data: JSONObject, isGuest: Boolean, isRecurring: Boolean, returnUrl: String, methodId: Int,
    cartDto: JsonObject,
): ApiResult<JsonObject> = payment("payments/adyen/payments", merchantAccount, returnUrl, methodId, cartDto,
    "paymentMethod" to json.parseToJsonElement(data.getJSONObject("paymentMethod").toString()),
    "isGuest" to JsonPrimitive(isGuest), "storePaymentMethod" to JsonPrimitive(isRecurring))

suspend fun DependencyPair.submitPaymentDetailsRequest(
    data: String, methodId: Int, merchantAccount: String, returnUrl: String, cartDto: JsonObject,
): ApiResult<JsonObject> = payment("payments/adyen/payments/details", merchantAccount, returnUrl, methodId, cartDto,
    "paymentData" to JsonPrimitive(data))

suspend fun DependencyPair.submitStoredPaymentRequest(
    merchantAccount: String, returnUrl: String, stored: StoredPaymentMethod, methodId: Int, shopperReference: String,
    cartDto: JsonObject,
): ApiResult<JsonObject> = payment("payments/adyen/stored-card/payments", merchantAccount, returnUrl, methodId, cartDto,
    "recurringId" to JsonPrimitive(stored.id), "shopperReference" to JsonPrimitive(shopperReference))

/**
 * Details posted this way send methodId 0.
 */
suspend fun DependencyPair.postDetails(
    merchantAccount: String, details: JSONObject, cartDto: JsonObject, type: String, returnUrl: String,
): ApiResult<JsonObject> = payment("payments/adyen/payments/details", merchantAccount, returnUrl, 0, cartDto,
    "type" to JsonPrimitive(type), "details" to json.parseToJsonElement(details.toString()))

/**
 * The park's active cart paid with the Google Pay sheet's method: NetworkSubmitPaymentWithGooglePayBody with the amount
 * (two fraction digits), the method's type and token, the cart as the back end sends it and the cart's id as the
 * reference.
 */
suspend fun DependencyPair.googlePayPaymentRequest(amount: Float, method: GooglePayPaymentMethod): ApiResult<JsonObject> =
    ApiCallHelper.call {
        val park = park()
        // A first request fetches the active cart for the same park. The whole cart goes into the
        // body, and its required id serves as the reference.
        val cart = json.parseToJsonElement(dependency.get("v2/carts/active") { parameter("storeCode", park) }.bodyAsText()).jsonObject
        // Locale.US makes the decimal separator a point on any device; for example, 12.5f becomes
        // "12.50", sent with 2 fraction digits.
        val body = NetworkSubmitPaymentWithGooglePayBody(park, NetworkAmount("%.2f".format(Locale.US, amount), 2),
            NetworkSubmitPaymentWithGooglePayPaymentMethod(method.type, method.googlePayToken), NetworkCart(cart),
            cart.getValue("id").jsonPrimitive.content)
        // The serializer object is cast to its typed form so that encodeToJsonElement accepts it;
        // the cast is unchecked.
        @Suppress("UNCHECKED_CAST")
        val serializer = NetworkSubmitPaymentWithGooglePayBodySerializer.INSTANCE as KSerializer<NetworkSubmitPaymentWithGooglePayBody>
        val answer = post("payments/adyen/payments", json.encodeToJsonElement(serializer, body).jsonObject)
        if (answer["resultCode"]?.jsonPrimitive?.content == "Refused") {
            ErrorResult(answer["refusalReason"]?.jsonPrimitive?.content, null, null)
        } else {
            SuccessResult(answer)
        }
    }

/** The card form's card stored for the shopper outside a payment: the stored card, or an ErrorResult when refused. */
suspend fun DependencyPair.storeCardRequest(data: JSONObject, email: String, country: String): ApiResult<JsonObject> = ApiCallHelper.call {
    // Unlike the payment helpers, this paymentMethod lookup runs inside call, so a missing key
    // here becomes an ErrorResult. The body carries no merchantAccount or cart.
    val answer = post("payments/adyen/stored-card", JsonObject(mapOf(
        "paymentMethod" to json.parseToJsonElement(data.getJSONObject("paymentMethod").toString()),
        "shopperEmail" to JsonPrimitive(email), "countryCode" to JsonPrimitive(country))))
    if (answer["resultCode"]?.jsonPrimitive?.content == "Refused") {
        ErrorResult(answer["refusalReason"]?.jsonPrimitive?.content, null, null)
    } else {
        SuccessResult(answer)
    }
}

/** The cart's Google Pay method, which the cart's express button pays with: null when not offered or the call failed. */
suspend fun googlePayMethodCall(pair: DependencyPair, cartId: String): PaymentMethod? =
    (pair.fetchPaymentMethodsRequest(cartId) as? SuccessResult)?.data?.paymentMethods
        ?.firstOrNull { it.type in PromoCode.paymentMethodTypes }

/**
 * Reads the park id through CoroutineUtils.getParkId each time a request is built.
 */
private suspend fun DependencyPair.park(): String = CoroutineUtils.getParkId(store)

private suspend fun DependencyPair.methods(authKey: String?, query: HttpRequestBuilder.() -> Unit): ApiResult<PaymentMethodsApiResponse> =
    ApiCallHelper.call {
        val park = park()
        val text = dependency.get("payments/adyen/payment-methods") {
            parameter("storeCode", park)
            // authKey is sent as the whole Authorization value with no scheme added; a null
            // authKey sends no header.
            authKey?.let { header("Authorization", it) }
            // query runs after storeCode and the header are set, so it can add further parameters
            // to the same request.
            query()
        }.bodyAsText()
        val o = json.parseToJsonElement(text).jsonObject
        fun text(m: JsonObject, name: String) = m[name]?.jsonPrimitive?.content
        SuccessResult(PaymentMethodsApiResponse().apply {
            // Only the type and name of each method are copied. An absent list leaves
            // paymentMethods null rather than empty, which googlePayMethodCall treats as no Google
            // Pay method.
            paymentMethods = o["paymentMethods"]?.jsonArray?.map { it.jsonObject }?.map { m ->
                PaymentMethod().apply { type = text(m, "type"); name = text(m, "name") }
            }
            // Stored cards copy type, name, id, brand, the last four digits, the expiry and the
            // holder name; missing fields stay null.
            storedPaymentMethods = o["storedPaymentMethods"]?.jsonArray?.map { it.jsonObject }?.map { m ->
                StoredPaymentMethod().apply {
                    type = text(m, "type"); name = text(m, "name"); id = text(m, "id"); brand = text(m, "brand")
                    lastFour = text(m, "lastFour"); expiryMonth = text(m, "expiryMonth"); expiryYear = text(m, "expiryYear")
                    holderName = text(m, "holderName")
                }
            }
        })
    }

private suspend fun DependencyPair.payment(
    path: String, merchantAccount: String, returnUrl: String, methodId: Int, cartDto: JsonObject,
    vararg fields: Pair<String, kotlinx.serialization.json.JsonElement>,
): ApiResult<JsonObject> = ApiCallHelper.call {
    // The call's own fields are added after the common ones, so a field with the same key would
    // replace the common value.
    val answer = post(path, JsonObject(mapOf("merchantAccount" to JsonPrimitive(merchantAccount),
        "returnUrl" to JsonPrimitive(returnUrl), "methodId" to JsonPrimitive(methodId), "cart" to cartDto) + fields))
    // Only the exact text "Refused" counts as a refusal, and any other result code comes back as
    // SuccessResult with the whole answer. A refusal without refusalReason gives a null error,
    // with a null code and a null url.
    if (answer["resultCode"]?.jsonPrimitive?.content == "Refused") {
        ErrorResult(answer["refusalReason"]?.jsonPrimitive?.content, null, null)
    } else {
        SuccessResult(answer)
    }
}

/**
 * Every POST in this file goes through here, with the storeCode query parameter, the JSON content
 * type and the body as text. An answer that is not a JSON object throws, and the caller's
 * ApiCallHelper.call catches it.
 */
private suspend fun DependencyPair.post(path: String, body: JsonObject): JsonObject {
    val park = park()
    val text = dependency.post(path) {
        parameter("storeCode", park)
        contentType(ContentType.Application.Json)
        setBody(body.toString())
    }.bodyAsText()
    return json.parseToJsonElement(text).jsonObject
}
