/*
 * Holds the parsed lift list, which defaults to empty when the key is absent.
 */
package te2.io.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MountainLiftResponse(
    @Json(name = "lifts") val lifts: List<LiftInformation> = emptyList(),
)
