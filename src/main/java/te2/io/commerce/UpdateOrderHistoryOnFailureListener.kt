/*
 * Clears the stored order-history data when a task it listens to fails.
 */
package te2.io.commerce

import com.google.android.gms.tasks.OnFailureListener

internal object UpdateOrderHistoryOnFailureListener : OnFailureListener {
  override fun onFailure(exception: Exception) {
    CommerceRepository.setOrderHistoryData(null)
  }
}
