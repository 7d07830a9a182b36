/*
 * Submits a payment for a cart. It needs a park id from the store first, then builds a request to
 * the payments path. The body bundles the park id, the balance, the payment method taken from the
 * client-side JSON, the reservation, the cart details and the holder name, and the request is sent
 * with the dependency. A reply whose status is not v_2.c becomes an ErrorResult with all values
 * null, a decoded reply with result code REFUSED becomes an ErrorResult holding its refusal
 * reason, and any other reply is returned as a SuccessResult.
 */
package app.network2

import app.network.payment.NetworkAmount
import app.network.payment.NetworkPaymentDataResponse
import app.network.payment.NetworkPaymentResultCode
import app.network.payment.PaymentMethodPayload
import app.network.payment.PaymentRequest
import app.network.result.ApiCallHelper
import app.network.result.ApiResult
import app.network.result.ErrorResult
import app.network.result.SuccessResult
import app.poidetails.CoroutineUtils
import app.ui.common.h0_2
import ha0.c_2
import kotlin.jvm.internal.a0_2
import kotlin.reflect.typeOf
import org.json.JSONObject
import app.poidetails.id_2
import app.poidetails.u9_2
import app.poidetails.wc_2
import r40.d_2
import t5.j_2
import v40.b0_2
import v40.b_2
import v40.t_2
import v40.v_2
import z40.f_2
import commerce.network.models.NetworkCart

suspend fun paymentCall(
    dependencyPair: DependencyPair,
    outstandingBalance: String,
    adyenResponse: JSONObject,
    cartData: NetworkCart,
    reservationId: String?,
    holderName: String?
): ApiResult<NetworkPaymentDataResponse> {
    val dependency = dependencyPair.dependency
    val paymentRequest = d_2()
    val parkId = CoroutineUtils.firstValue(dependencyPair.store.dataStore)
    // A missing park id ends the call before the request is configured or anything is sent.
    if (parkId == null) {
        return ErrorResult("Park ID is null", null, null)
    }
    ApiCallHelper.configureRequest(paymentRequest, null)
    // The block receives the same url object twice and uses only the first.
    val urlBlock: (b0_2, b0_2) -> Unit = { url, _ -> id_2.u(url, "/payments/adyen/payments") }
    urlBlock(paymentRequest.a, paymentRequest.a)
    wc_2.h(paymentRequest, b_2.a)
    val amount = NetworkAmount(outstandingBalance, 0)
    val paymentMethod = PaymentMethodPayload.copyWith(
        c_2.d.a(PaymentMethodPayload.serializer(), adyenResponse.getJSONObject("paymentMethod").toString()),
        true)
    val body = PaymentRequest(parkId, amount, paymentMethod, reservationId, cartData.details, holderName)
    // Ready-made content is sent without type info, anything else is serialized by its type
    if ((body as Any) is f_2) {
        paymentRequest.d = body
        paymentRequest.b(null)
    } else {
        paymentRequest.d = body
        val bodyType = typeOf<PaymentRequest>()
        j_2.A(a0_2.a, PaymentRequest::class.java, h0_2.y(bodyType), bodyType, paymentRequest)
    }
    val paymentNetworkResponse = j_2.q(paymentRequest, t_2.c, paymentRequest, dependency).b()
    if (paymentNetworkResponse.e() != v_2.c) {
        return ErrorResult(null, null, null)
    }
    val checkType = typeOf<NetworkPaymentDataResponse>()
    val temPaymentDataResponse = paymentNetworkResponse.a().a(u9_2.p(
        h0_2.y(checkType),
        NetworkPaymentDataResponse::class,
        checkType)) as NetworkPaymentDataResponse
    // A refused payment is reported as an error carrying its refusal reason
    if (temPaymentDataResponse.resultCode == NetworkPaymentResultCode.REFUSED) {
        val refusedType = typeOf<NetworkPaymentDataResponse>()
        val refused = paymentNetworkResponse.a().a(u9_2.p(
            h0_2.y(refusedType),
            NetworkPaymentDataResponse::class,
            refusedType)) as NetworkPaymentDataResponse
        return ErrorResult(refused.refusalReason, null, null)
    }
    val resultType = typeOf<NetworkPaymentDataResponse>()
    // Here the result code is anything but REFUSED, and the reply is decoded once more for the
    // success value.
    val result = paymentNetworkResponse.a().a(u9_2.p(
        h0_2.y(resultType),
        NetworkPaymentDataResponse::class,
        resultType)) as NetworkPaymentDataResponse
    return SuccessResult(result)
}
