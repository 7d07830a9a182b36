/*
 * Carries one order line: ids, quantity, display text, a numeric price, modifiers as loosely typed
 * maps, special instructions and images.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * quantity falls back to 0 when the key is missing. The var properties can be changed after
 * parsing.
 */
@JsonClass(generateAdapter = true)
class ApiProduct(
  @Json(name = "lineItemId") val lineItemId: String?,
  @Json(name = "productId") val productId: String?,
  @Json(name = "quantity") var quantity: Int = 0,
  @Json(name = "displayName") var displayName: String?,
  @Json(name = "displayPrice") var displayPrice: String?,
  @Json(name = "price") var price: Double?,
  @Json(name = "modifiers") var modifiers: List<Map<String, Any>>?,
  @Json(name = "specialInstructions") val specialInstructions: String?,
  @Json(name = "images") val images: List<ApiImage>?
)
