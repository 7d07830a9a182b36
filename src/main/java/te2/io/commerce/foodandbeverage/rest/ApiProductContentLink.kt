/*
 * Holds one product content link: src and display text, both optional JSON strings.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiProductContentLink(@Json(name = "src") val src: String?,
                            @Json(name = "text") val text: String?)
