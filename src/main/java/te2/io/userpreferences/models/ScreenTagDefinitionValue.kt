/*
 * Holds one selectable value of a tag definition; every property is nullable, so Moshi's generated
 * adapter accepts any of them missing or null.
 */
package te2.io.userpreferences.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ScreenTagDefinitionValue(
    @Json(name = "tagValueKey") val tagValueKey: String?,
    @Json(name = "label") val label: String?,
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "displayOrder") val displayOrder: Int?,
)
