/*
 * Discount line item options as mapped by Moshi: a line item id and a display name, both optional,
 * and a nested menu option that must always be present.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiOrderDiscountLineItemOptions(
    @Json(name = "lineItemId") val lineItemId: String?,
    @Json(name = "displayName") val displayName: String?,
    @Json(name = "menuOption") val menuOption: ApiOrderDiscountMenuOption
) {
    /**
     * Takes displayName first and lineItemId second, the reverse of the primary order, and fills
     * menuOption with both its fields null.
     */
    constructor(displayName: String, lineItemId: String) : this(
        lineItemId,
        displayName,
        ApiOrderDiscountMenuOption(null, null)
    )
}
