/*
 * Holds an optional type string and an optional id, read from the JSON keys of the same names.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiStripeAssociatedObjects(
    @Json(name = "type")
    val type: String?,
    @Json(name = "id")
    val id: String?
)
