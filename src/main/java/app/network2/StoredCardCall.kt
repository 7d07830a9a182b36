/*
 * Requests a stored-card payment: with a park id present, it builds a request to the stored-card
 * payments path, attaches the recurring id and the park id as storeCode through a_2.R, and sends
 * it with the dependency. It then decodes the reply itself as an ApiResult, so the reply decides
 * between success and error.
 */
package app.network2

import app.network.result.ApiCallHelper
import app.network.result.ApiResult
import app.network.result.ErrorResult
import app.poidetails.CoroutineUtils
import app.ui.common.h0_2
import app.support.a_2
import kotlin.reflect.typeOf
import app.poidetails.id_2
import app.poidetails.u9_2
import app.poidetails.wc_2
import r40.d_2
import t5.j_2
import v40.b_2
import v40.t_2

suspend fun storedCardCall(
    dependencyPair: DependencyPair,
    recurringId: String
): ApiResult<Nothing> {
    val parkId = CoroutineUtils.firstValue(dependencyPair.store.dataStore)
    // A missing park id returns an error before any request is built.
    if (parkId == null) {
        return ErrorResult("Park ID is null", null, null)
    }
    val dependency = dependencyPair.dependency
    val storedCardRequest = d_2()
    ApiCallHelper.configureRequest(storedCardRequest, null)
    wc_2.h(storedCardRequest, b_2.a)
    id_2.u(storedCardRequest.a, "/payments/adyen/stored-card/payments")
    a_2.R(storedCardRequest, "recurringId", recurringId)
    a_2.R(storedCardRequest, "storeCode", parkId)
    val storedCardResponse = j_2.q(storedCardRequest, t_2.e, storedCardRequest, dependency).b()
    val resultType = typeOf<ApiResult<Nothing>>()
    return storedCardResponse.a().a(u9_2.p(
        h0_2.y(resultType),
        ApiResult::class,
        resultType)) as ApiResult<Nothing>
}
