package te2.io.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A lowest and highest value of one measure, read by [MinMaxJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class MinMax<T>(
    @Json(name = "min") val min: T?,
    @Json(name = "max") val max: T?
)
