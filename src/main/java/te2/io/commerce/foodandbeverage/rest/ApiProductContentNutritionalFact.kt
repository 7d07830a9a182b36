package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One line of a product's nutritional facts, as read and written by
 * [ApiProductContentNutritionalFactJsonAdapter].
 */
@JsonClass(generateAdapter = true)
class ApiProductContentNutritionalFact(
  @Json(name = "key") val key: String?,
  @Json(name = "value") val value: String?
)
