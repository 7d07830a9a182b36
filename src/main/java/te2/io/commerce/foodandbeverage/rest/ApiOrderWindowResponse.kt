/*
 * Holds the ordering-window reply: a readiness flag, the list of windows and place-time offset
 * values. ready defaults to false and the offset defaults to 0, but only when their keys are
 * absent.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiOrderWindowResponse(
  @Json(name = "ready") val ready: Boolean? = false,
  @Json(name = "orderingWindows") val orderingWindows: List<ApiOrderingWindows>?,
  @Json(name = "placeTimeWithOffsetApplied") val placeTimeWithOffsetApplied: String?,
  @Json(name = "placeTimeOffsetMilliseconds") val placeTimeOffsetMilliseconds: Long? = 0
  ) {

  /**
   * Returns the first window whose orderOperation equals the key's string form, or null when
   * orderingWindows is null or nothing matches.
   */
  fun getOnCreateOrderWindow(key: OrderWindowKey): ApiOrderingWindows? {
    orderingWindows?.forEach { window ->
      if (window.orderOperation == key.toString()) {
        return window
      }
    }
    return null
  }

}
