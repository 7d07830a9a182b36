/*
 * Submits and checks in an order in one call and reports the outcome through a
 * TaskCompletionSource rather than a return value. A 422 reply fails the task with
 * ErrorCode422Exception. The order-history cache is refreshed on the main thread before success is
 * reported.
 */
package te2.io.commerce

import com.google.android.gms.tasks.TaskCompletionSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import te2.io.commerce.exception.ErrorCode422Exception
import te2.io.commerce.foodandbeverage.rest.ApiSubmitAndCheckin
import te2.io.commerce.foodandbeverage.rest.ApiSubmitAndCheckinResponse

suspend fun submitAndCheckInOrderTask(
  submittedOrder: ApiSubmitAndCheckin,
  orderId: String,
  taskCompletionSource: TaskCompletionSource<ApiSubmitAndCheckinResponse>
) {
  try {
    val response = CommerceRepository.client.submitAndCheckinOrder(submittedOrder, orderId)
    if (response.isSuccessful) {
      val result = response.body()
      if (result != null) {
        // Runs on the main thread
        withContext(Dispatchers.Main) {
          CommerceRepository.updateOrderHistoryCache()
        }
        // The result is set only after the cache refresh has returned, so success listeners run
        // after it.
        taskCompletionSource.setResult(result)
      } else {
        taskCompletionSource.setException(Exception("Got nothing from network"))
      }
    } else {
      if (response.code() == 422) {
        taskCompletionSource.setException(ErrorCode422Exception())
      } else {
        taskCompletionSource.setException(Exception("Response is not successful"))
      }
    }
  } catch (e: Exception) {
    // Exceptions from the network call or the cache refresh fail the task here instead of reaching
    // the caller.
    taskCompletionSource.setException(e)
  }
}
