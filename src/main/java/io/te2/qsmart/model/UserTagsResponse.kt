/*
 * Holds a user's tag data parsed from JSON, with tags both as a flat list and grouped by string
 * key in tagMap, while externalIds stays untyped.
 */
package io.te2.qsmart.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserTagsResponse(
  @Json(name="extension") val extension: ExtensionUserTag?,
  @Json(name="id") val id: String?,
  @Json(name="locale") val locale: String?,
  @Json(name="appUserIds") val appUserIds: List<String?>?,
  @Json(name="tagMap") val tagMap: Map<String, List<UserTag?>?>?,
  @Json(name="externalIds") val externalIds: Any?,
  @Json(name="version") val version: Long?,
  @Json(name="tags") val tags: List<UserTag?>?
)
