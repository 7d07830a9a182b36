package te2.io.userpreferences.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Per-user tag snapshot for a screen tag definition. Wire shape:
 * `"userTags": [{ "tagValue", "tagExpiration", "lastUpdate" }]`.
 *
 * All fields nullable.
 */
@JsonClass(generateAdapter = true)
public class ScreenUserTag(
    @Json(name = "tagValue") val tagValue: String?,
    @Json(name = "tagExpiration") val tagExpiration: String?,
    @Json(name = "lastUpdate") val lastUpdate: String?,
)
