/*
 * Holds descriptive product content: text, a feature flag, ingredients, links, customization tabs,
 * nutritional info and ribbon items, all of them nullable.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key allergySubtext is read into the property named id, so code that needs that subtext
 * must read id.
 */
@JsonClass(generateAdapter = true)
class ApiProductContent(
  @Json(name = "allergySubtext") val id: String?,
  @Json(name = "description") val description: String?,
  @Json(name = "headerText") val headerText: String?,
  @Json(name = "featureFlag") val featureFlag: String?,
  @Json(name = "ingredients") val ingredients: List<String>?,
  @Json(name = "links") val links: List<ApiProductContentLink>?,
  @Json(name = "customizationTabs") val customizationTabs: List<ApiProductContentCustomizationTab>?,
  @Json(name = "nutritionalInfo") val nutritionalInfo: ApiProductContentNutritionalInfo?,
  @Json(name = "ribbonItems") val ribbonItems: List<ApiProductContentRibbonItems>?
)
