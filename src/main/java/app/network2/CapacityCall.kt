/*
 * Asks for capacity data for a set of guests at the current store. A request is configured,
 * pointed at the capacity path with the first stored store code, and given a CapacityResult body
 * built from the guest ids. It is then handed with the dependency to j_2.q, and the reply is
 * decoded as a list of CapacityResponse and returned as a SuccessResult, the only result this
 * function returns.
 */
package app.network2

import app.network.result.ApiCallHelper
import app.network.result.ApiResult
import app.network.result.SuccessResult
import app.poidetails.CoroutineUtils
import wallet.CapacityResponse
import wallet.CapacityResult
import bc.u_2
import app.ui.common.h0_2
import j60.q_2
import kotlin.jvm.internal.a0_2
import kotlin.reflect.typeOf
import app.poidetails.u9_2
import app.poidetails.wc_2
import r40.d_2
import t5.j_2
import v40.b_2
import v40.t_2
import z40.f_2

suspend fun capacityCall(
    dependencyPair: DependencyPairProvider,
    guestIds: Array<String>
): ApiResult<List<CapacityResponse>> {
    val dependency = dependencyPair.dependency
    val capacityRequest = d_2()
    ApiCallHelper.configureRequest(capacityRequest, null)
    val storeCode = CoroutineUtils.firstValue(dependencyPair.store.dataStore)
    u_2.W(capacityRequest, "/v2/pim/capacity?storeCode=$storeCode")
    wc_2.h(capacityRequest, b_2.a)
    // The guest id array passes through q_2.O0 before it becomes the body; an empty array is not
    // checked and still produces a body and a request.
    val body = CapacityResult(q_2.O0(guestIds))
    // Ready-made content is sent without type info, anything else is serialized by its type
    if ((body as Any) is f_2) {
        capacityRequest.d = body
        capacityRequest.b(null)
    } else {
        capacityRequest.d = body
        val bodyType = typeOf<CapacityResult>()
        j_2.A(a0_2.a, CapacityResult::class.java, h0_2.y(bodyType), bodyType, capacityRequest)
    }
    val capacityResults = j_2.q(capacityRequest, t_2.c, capacityRequest, dependency).b()
    val resultType = typeOf<List<CapacityResponse>>()
    // The cast to List<CapacityResponse> checks only that a List came back; element types are
    // erased, so a wrong element type shows up only where an element is used.
    val result = capacityResults.a().a(u9_2.p(
        h0_2.y(resultType),
        List::class,
        resultType)) as List<CapacityResponse>
    return SuccessResult(result)
}
