/*
 * Holds an upsell block whose three properties are all optional, read and written through
 * ApiUpsellJsonAdapter.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiUpsell(
  @Json(name = "content") val content: ApiUpsellContent?,
  @Json(name = "images") val images: List<ApiImage>?,
  @Json(name = "products") val products: List<ApiProduct>?
)
