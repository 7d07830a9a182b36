/*
 * Order problem report holding lists of unavailable products, unavailable modifiers and removed
 * line items, plus a map from string keys to ApiRemovedLineItemReason; any field may be absent.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiOrderProblems(
    @Json(name = "unavailableProducts") val unavailableProducts: List<String>?,
    @Json(name = "unavailableModifiers") val unavailableModifiers: List<String>?,
    @Json(name = "removedLineItems") val removedLineItems: List<String>?,
    @Json(name = "removedReasons") val removedReasons: Map<String, ApiRemovedLineItemReason>?
)
