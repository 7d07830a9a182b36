/*
 * Fetches one customer upgrade by id: the id goes straight into the path, the reply is decoded as
 * a NetworkUpgradesResponse and returned as a SuccessResult, the only result this function
 * returns; unlike the barcode and capacity calls, no store code is read.
 */
package app.network2

import app.network.result.ApiCallHelper
import app.network.result.ApiResult
import app.network.result.SuccessResult
import app.tordaren.NetworkUpgradesResponse
import bc.u_2
import app.ui.common.h0_2
import kotlin.reflect.typeOf
import app.poidetails.u9_2
import app.poidetails.wc_2
import r40.d_2
import t5.j_2
import v40.b_2
import v40.t_2

suspend fun upgradesCall(
    dependencyPair: DependencyPairProvider,
    upgradeId: String
): ApiResult<NetworkUpgradesResponse> {
    val dependency = dependencyPair.dependency
    val upgradesRequest = d_2()
    ApiCallHelper.configureRequest(upgradesRequest, null)
    // With upgradeId U7 the path is /customer/upgrades/U7.
    u_2.W(upgradesRequest, "/customer/upgrades/$upgradeId")
    wc_2.h(upgradesRequest, b_2.a)
    val upgradeNetworkResponse = j_2.q(upgradesRequest, t_2.b, upgradesRequest, dependency).b()
    val resultType = typeOf<NetworkUpgradesResponse>()
    val result = upgradeNetworkResponse.a().a(u9_2.p(
        h0_2.y(resultType),
        NetworkUpgradesResponse::class,
        resultType)) as NetworkUpgradesResponse
    return SuccessResult(result)
}
