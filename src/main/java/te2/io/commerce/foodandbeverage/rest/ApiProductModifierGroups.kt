/*
 * Holds one group of product modifiers; every field may be null, and Moshi maps each constructor
 * parameter to the key named in its @Json annotation.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiProductModifierGroups(
    @Json(name = "category")
    val category: String?,
    @Json(name = "id")
    val id: String?,
    @Json(name = "displayName")
    val displayName: String?,
    @Json(name = "max")
    val max: Int?,
    @Json(name = "min")
    val min: Int?,
    @Json(name = "modifiers")
    val modifiers: List<ApiProductModifier>?
)
