/*
 * Wraps the top-level JSON object whose entitlements array holds Entitlements records.
 */
package io.te2.qsmart.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EntitlementsList(
    @Json(name = "entitlements") val entitlements: List<Entitlements>
)
