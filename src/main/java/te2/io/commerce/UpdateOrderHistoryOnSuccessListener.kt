/*
 * Stores the list of orders from a successful task as the repository's order-history data.
 */
package te2.io.commerce

import com.google.android.gms.tasks.OnSuccessListener
import te2.io.commerce.foodandbeverage.rest.ApiCreateOrderResponse

internal object UpdateOrderHistoryOnSuccessListener :
  OnSuccessListener<List<ApiCreateOrderResponse>> {
  override fun onSuccess(response: List<ApiCreateOrderResponse>) {
    CommerceRepository.setOrderHistoryData(response)
  }
}
