/*
 * Check-in request body holding a zone, defaulting to INSIDE_TAKE_OUT when omitted.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiCheckinOrder (
    @Json(name = "zone") val zone: String = "INSIDE_TAKE_OUT"
)
