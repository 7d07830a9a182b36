/*
 * Holds one entitlement record as it is read from JSON through Moshi. Its dates are already parsed
 * to Date, and TypeInfo and Usages come as nested objects. getEntitlementStatus turns the record's
 * raw status string into an EntitlementType.
 */
package io.te2.qsmart.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Because of generateAdapter = true, Moshi uses EntitlementsJsonAdapter for this class.
 * entitlementRuleId is the only property with a default, and that default applies only when the
 * key is absent.
 */
@JsonClass(generateAdapter = true)
data class Entitlements(
    @Json(name = "id") val id:String,
    @Json(name = "entitlementId") val entitlementId: String,
    @Json(name = "status") val status: String,
    @Json(name = "entitlementRuleId") val entitlementRuleId: String? = "",
    @Json(name = "startDateTime") val startDateTime: Date?,
    @Json(name = "endDateTime") val endDateTime: Date?,
    @Json(name = "daysOfWeek") val daysOfWeek: String?,
    @Json(name = "blackoutDates") val blackoutDates: List<String>?,
    @Json(name = "type") val type: String?,
    @Json(name = "typeInfo") val typeInfo: TypeInfo,
    @Json(name = "validAt") val validAt: List<String>?,
    @Json(name = "lastUsed") val lastUsed: Date?,
    @Json(name = "usages") val usages: List<Usages>?
)

/**
 * The match against enum names is exact and case-sensitive: "EXPIRED" maps, "expired" does not.
 * Every other value falls through to ACTIVE, including "ACTIVE", an empty string and unknown
 * values.
 */
fun getEntitlementStatus(status: String): EntitlementType {
    return when (status) {
        EntitlementType.REDEEMED.toString() -> EntitlementType.REDEEMED
        EntitlementType.EXPIRED.toString() -> EntitlementType.EXPIRED
        EntitlementType.INACTIVE.toString() -> EntitlementType.INACTIVE
        else -> EntitlementType.ACTIVE
    }
}
