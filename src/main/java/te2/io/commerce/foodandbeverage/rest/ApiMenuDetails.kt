/*
 * Describes a whole menu as read from JSON, with categories, products, discounts, links and
 * content; every field is nullable, so any key may be absent. itemSchedules is deprecated in
 * favour of the single schedule.
 */
package te2.io.commerce.foodandbeverage.rest

import com.renvodex.te2.core.model.poimenu.ApiMenuSchedule
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiMenuDetails(
        @Json(name = "id") val id: String?,
        @Json(name = "categories") val categories: List<ApiMenuCategories>?,
        @Json(name = "products") val products: List<ApiProductDetails>?,
        @Json(name = "itemSchedules") @Deprecated("please use schedule instead") val itemSchedules: List<ApiMenuSchedule>?,
        @Json(name = "schedule") val schedule: ApiMenuSchedule?,
        @Json(name = "discounts") val discounts: List<ApiDiscountType>?,
        @Json(name = "links") val links: List<ApiMenuLinks>?,
        @Json(name = "content") val content: ApiMenuContent?
)
