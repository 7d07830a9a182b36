/*
 * Holds one user-tag application entry from product JSON, with each property read from the JSON
 * key of the same name. The four flags fall back to false when their key is absent, and the four
 * text fields accept null.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiProductDetailsUserTagApplications(
        @Json(name = "name")
        val name: String?,
        @Json(name = "accumulateFlag")
        val accumulateFlag: Boolean = false,
        @Json(name = "value")
        val value: String?,
        @Json(name = "expirationFlag")
        val expirationFlag: Boolean = false,
        @Json(name = "expirationValue")
        val expirationValue: String?,
        @Json(name = "applyOnTicketUpdate")
        val applyOnTicketUpdate: Boolean = false,
        @Json(name = "applyOnOrder")
        val applyOnOrder: Boolean = false,
        @Json(name = "tagLevel")
        val tagLevel: String?
)
