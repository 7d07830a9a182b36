/*
 * Trail status values, each bound to its uppercase JSON string.
 */
package te2.io.home.model

import com.squareup.moshi.Json

enum class Status {
    @Json(name = "OPEN")
    OPEN,
    @Json(name = "CLOSED")
    CLOSED,
    @Json(name = "HOLD")
    HOLD
}
