/*
 * Describes an image entry parsed from JSON, and isImageMain reports whether its type marks it as
 * the main image.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiImage(

    @Json(name = "key")
    val key: String?,

    @Json(name = "width")
    val width: Int = 0,

    @Json(name = "height")
    val height: Int = 0,

    @Json(name = "resolution")
    val resolution: String?,

    @Json(name = "src")
    val src: String?,

    @Json(name = "type")
    val type: String?,
) {

    /**
     * This is an exact, case-sensitive comparison, so a null type or a differently cased value
     * returns false.
     */
    fun isImageMain(): Boolean {
        return type == "MAIN"
    }
}
