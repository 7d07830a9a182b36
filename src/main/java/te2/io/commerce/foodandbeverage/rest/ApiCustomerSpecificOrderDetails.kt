/*
 * Holds an optional room number and tower name, mapped to JSON by a Moshi-generated adapter.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiCustomerSpecificOrderDetails(@Json(name = "customerRoomNumber") val customerRoomNumber:
    String?, @Json(name = "towerName") val towerName: String?)
