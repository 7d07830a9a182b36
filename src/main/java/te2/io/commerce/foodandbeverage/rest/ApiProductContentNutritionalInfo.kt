/*
 * Holds a product's nutritional info: header text, calorie count, allergy subtext and a list of
 * facts, each nullable.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Calorie count is kept as a string, and facts may be null as well as empty.
 */
@JsonClass(generateAdapter = true)
public class ApiProductContentNutritionalInfo(@Json(name = "headerText") val headerText: String?,
                                              @Json(name = "calorieCount") val calorieCount:
                                              String?, @Json(name = "allergySubtext") val
                                                  allergySubtext: String?,
                                              @Json(name = "facts") val facts:
                                              List<ApiProductContentNutritionalFact>?)
