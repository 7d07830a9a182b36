/*
 * Holds one tag's key, value, two timestamps and a default flag, each nullable so that absent JSON
 * fields become null.
 */
package io.te2.qsmart.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class UserTag(
	@Json(name="key") val key: String?,
	@Json(name="value") val value: String?,
	@Json(name="expirationTimestamp") val expirationTimestamp: Date?,
	@Json(name="lastChanged") val lastChanged: Date?,
	@Json(name="default") val default: Boolean?
)
