/*
 * Discount record with required id, lineItemId and type strings and an optional lineItems list;
 * Moshi generates its JSON adapter.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiDiscount(
  @Json(name = "id") val id: String,
  @Json(name = "lineItemId") val lineItemId: String,
  @Json(name = "type") val type: String,
  @Json(name = "lineItems") val lineItems: List<String>?
)
