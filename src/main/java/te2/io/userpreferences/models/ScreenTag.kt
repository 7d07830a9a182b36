/*
 * Holds one tag on a screen: its key, control type, order, whether it is required, and an optional
 * definition and list of user tags. Moshi generates its JSON adapter.
 */
package te2.io.userpreferences.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ScreenTag(
    @Json(name = "tagDefinitionKey") val tagDefinitionKey: String,
    @Json(name = "controlType") val controlType: String,
    @Json(name = "displayOrder") val displayOrder: Int,
    @Json(name = "required") val required: Boolean,
    @Json(name = "tagDefinition") val tagDefinition: ScreenTagDefinition?,
    @Json(name = "userTags") val userTags: List<ScreenUserTag>?,
)
