/*
 * Holds one lift's data read from JSON. Only name is required. The JSON key wearLynxGuid is read
 * into liftGUID, and hours maps each key to an Availability.
 */
package te2.io.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiftInformation(
    @Json(name = "name")
    val name: String,
    @Json(name = "status")
    val status: Status?,
    @Json(name = "statusLabel")
    val statusLabel: String?,
    @Json(name = "hours")
    val hours: Map<String, Availability>?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "mountainArea")
    val mountainArea: String?,
    @Json(name = "wearLynxGuid")
    val liftGUID: String?
)
