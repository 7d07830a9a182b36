/*
 * Moshi model for one ribbon entry in a product's content. Every field is nullable, so JSON keys
 * that are missing or null decode to null instead of failing.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiProductContentRibbonItems(
  @Json(name = "type") val type: String?,
  @Json(name = "initialText") val initialText: String?,
  @Json(name = "completedHeader") val completedHeader: String?,
  @Json(name = "completedSubtitle") val completedSubtitle: String?,
  @Json(name = "modifierGroupId") val modifierGroupId: String?,
  @Json(name = "undoText") val undoText: String?
)
