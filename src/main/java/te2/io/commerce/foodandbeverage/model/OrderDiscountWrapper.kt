/*
 * Holds an optional discount and an optional discount problem together with a cart identifier.
 */
package te2.io.commerce.foodandbeverage.model

import te2.io.commerce.foodandbeverage.rest.ApiOrderDiscount
import te2.io.commerce.foodandbeverage.rest.ApiOrderDiscountProblem

/**
 * Both payloads may be null; the selection fields are mutable and start unset.
 */
class OrderDiscountWrapper(
        val apiOrderDiscount: ApiOrderDiscount?,
        val apiOrderProblem: ApiOrderDiscountProblem?,
        val cartuuidDiscount: String = "",
        var isSelected: Boolean = false,
        var selectedLineItem: String? = null,
        var selectedProductId: String? = null
)
