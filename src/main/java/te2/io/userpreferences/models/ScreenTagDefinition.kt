/*
 * Describes the definition behind a screen tag, with Moshi generating its adapter. The non-null
 * properties, including the values list, must be present in the JSON, while venueId, label,
 * imageUrl and defaultValue may be missing or null.
 */
package te2.io.userpreferences.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ScreenTagDefinition(
    @Json(name = "customerId") val customerId: String,
    @Json(name = "venueId") val venueId: String?,
    @Json(name = "tagKey") val tagKey: String,
    @Json(name = "title") val title: String,
    @Json(name = "label") val label: String?,
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "type") val type: String,
    @Json(name = "defaultValue") val defaultValue: String?,
    @Json(name = "supportsSegmentation") val supportsSegmentation: Boolean,
    @Json(name = "userTagLevel") val userTagLevel: String,
    @Json(name = "values") val values: List<ScreenTagDefinitionValue>,
)
