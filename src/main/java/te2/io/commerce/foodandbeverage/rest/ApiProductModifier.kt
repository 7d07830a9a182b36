/*
 * Describes one product modifier as read from JSON, with each property bound to a key of the same
 * name.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable and has no default, so any absent key yields null. images holds a
 * single ApiImage, not a list as in ApiProduct.
 */
@JsonClass(generateAdapter = true)
class ApiProductModifier(
        @Json(name = "id")
        val id: String?,

        @Json(name = "action")
        val action: String?,

        @Json(name = "content")
        val content: ApiProductModifierContent?,

        @Json(name = "displayName")
        val displayName: String?,

        @Json(name = "images")
        val images: ApiImage?,

        @Json(name = "min")
        val min: Int?,

        @Json(name = "max")
        val max: Int?,

        @Json(name = "price")
        val price: Double?,

        @Json(name = "currency")
        val currency: String?,

        @Json(name = "displayPrice")
        val displayPrice: String?,

        @Json(name = "scheduleId")
        val scheduleId: String?
)
