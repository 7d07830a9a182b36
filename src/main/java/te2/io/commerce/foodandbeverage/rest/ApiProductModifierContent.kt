/*
 * Holds a modifier's content block: nutritional info, tile text and unit labels, all optional,
 * each read from a key of the same name.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiProductModifierContent(
        @Json(name = "nutritionalInfo")
        val nutritionalInfo: ApiProductContentNutritionalInfo?,

        @Json(name = "tileText")
        val tileText: String?,

        @Json(name = "unitPlural")
        val unitPlural: String?,

        @Json(name = "unitSingular")
        val unitSingular: String?
)
