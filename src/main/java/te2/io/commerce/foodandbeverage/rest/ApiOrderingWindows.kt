/*
 * Describes one ordering window by operation name and begins/ends strings, and checks its
 * availability in a time zone the caller supplies.
 */
package te2.io.commerce.foodandbeverage.rest

import com.renvodex.te2.core.model.poimenu.ApiLocalTimeWindowWrapper
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.TimeZone

@JsonClass(generateAdapter = true)
class ApiOrderingWindows(
  @Json(name = "orderOperation") val orderOperation: String?,
  @Json(name = "begins") val begins: String?,
  @Json(name = "ends") val ends: String?
) {
  /**
   * The answer comes from ApiLocalTimeWindowWrapper.isNowInTimeWindow, which receives begins and
   * ends unchanged, nulls included.
   */
  fun isAvailableNow(timeZone: TimeZone): Boolean {
    return ApiLocalTimeWindowWrapper(begins, ends).isNowInTimeWindow(timeZone)
  }
}
