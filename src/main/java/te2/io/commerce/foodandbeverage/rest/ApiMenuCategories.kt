/*
 * Holds one menu category as read from JSON: id is required, the list, text and schedule fields
 * may be null, and eligibleForPromotion falls back to false when its key is absent.
 */
package te2.io.commerce.foodandbeverage.rest

import com.renvodex.te2.core.model.poimenu.ApiMenuSchedule
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiMenuCategories(
    @Json(name = "id") val id: String,
    @Json(name = "bundles") val bundles: List<String>?,
    @Json(name = "categoryGroup") val categoryGroup: String?,
    @Json(name = "children") val children: List<String>?,
    @Json(name = "displayName") val displayName: String?,
    @Json(name = "featuredProducts") val featuredProducts: List<String>?,
    @Json(name = "products") val products: List<String>?,
    @Json(name = "schedule") val schedule: ApiMenuSchedule?,
    @Json(name = "validAt") val validAt: List<String>?,
    @Json(name = "eligibleForPromotion") val eligibleForPromotion: Boolean = false
)
