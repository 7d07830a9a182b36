/*
 * Looks up the tickets tied to a scanned barcode in the current store: the first stored store code
 * and the barcode go into the query, the reply is decoded as one NetworkTicket, and its tickets
 * list is wrapped in a SuccessResult, the only result this function returns.
 */
package app.network2

import app.network.result.ApiResult
import app.network.result.SuccessResult
import app.poidetails.CoroutineUtils
import wallet.NetworkTicket
import bc.u_2
import app.ui.common.h0_2
import kotlin.reflect.typeOf
import app.poidetails.u9_2
import r40.d_2
import t5.j_2
import v40.t_2

suspend fun barcodeCall(dependencyPair: DependencyPairProvider, barcodeValue: String): ApiResult<List<NetworkTicket>> {
    val dependency = dependencyPair.dependency
    val barcodeRequest = d_2()
    val storeCode = CoroutineUtils.firstValue(dependencyPair.store.dataStore)
    // With store code S1 and barcode 42 the path is /barcode/details?storeCode=S1&barcode=42.
    u_2.W(barcodeRequest, "/barcode/details?storeCode=$storeCode&barcode=$barcodeValue")
    val barcodeNetworkResponse = j_2.q(barcodeRequest, t_2.b, barcodeRequest, dependency).b()
    val resultType = typeOf<NetworkTicket>()
    val result = barcodeNetworkResponse.a().a(u9_2.p(
        h0_2.y(resultType),
        NetworkTicket::class,
        resultType)) as NetworkTicket
    return SuccessResult(result.tickets)
}
