/*
 * Holds three optional upsell text fields, read and written by ApiUpsellContentJsonAdapter.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiUpsellContent(
  @Json(name = "headerText") val headerText: String?,
  @Json(name = "actionText") val actionText: String?,
  @Json(name = "subText") val subText: String?
)
