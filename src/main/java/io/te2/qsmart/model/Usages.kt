/*
 * Records one usage event with six nullable fields, including a java.util.Date timestamp and three
 * Long ids, and as a data class it compares all six.
 */
package io.te2.qsmart.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Usages(
    @Json(name = "usageId")
    val usageId: String?,
    @Json(name = "usageTimestamp")
    val usageTimestamp: Date?,
    @Json(name = "deviceId")
    val deviceId: Long?,
    @Json(name = "agentId")
    val agentId: Long?,
    @Json(name = "accessPointId")
    val accessPointId: Long?,
    @Json(name = "status")
    val status: String?
)
