/*
 * Submits an order and returns the reply body, refreshing the order-history cache on the main
 * thread first. A 422 reply throws ErrorCode422Exception, and other failures return null. A
 * successful reply with no body also returns null, and network exceptions reach the caller.
 */
package te2.io.commerce

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import te2.io.commerce.exception.ErrorCode422Exception
import te2.io.commerce.foodandbeverage.rest.ApiSubmitAndCheckinResponse
import te2.io.commerce.foodandbeverage.rest.ApiSubmitAndCheckin

suspend fun submitOrder(
  submittedOrder: ApiSubmitAndCheckin,
  orderId: String,
): ApiSubmitAndCheckinResponse? {
  val response = CommerceRepository.client.submitOrder(submittedOrder, orderId)
  return if (response.isSuccessful) {
    withContext(Dispatchers.Main) {
      CommerceRepository.updateOrderHistoryCache()
    }
    response.body()
  } else {
    if (response.code() == 422) {
      throw ErrorCode422Exception()
    }
    return null
  }
}
