/*
 * Product data for building an order, combining catalog details with per-order selection,
 * customization, special request and count state.
 */
package te2.io.commerce.foodandbeverage.model

import te2.io.commerce.foodandbeverage.rest.ApiProductDetails

/**
 * Only currency, isCustomizationApplied and currentCount are var and can change in place; other
 * fields change only through copy. currentCount and minCount default to 1, and maxQuantity to 0.
 */
data class CreateOrderProductData(
    val id: String,
    val title: String,
    val description: String,
    val requiredModifiers: List<ModifierData>,
    val displayPrice: String = "",
    val price: Double = 0.0,
    val imageUrl: String = "",
    var currency:String,
    val isSelected: Boolean = false,
    val isCustomizationShown: Boolean = true,
    val customizeItems: List<CustomizeSection> = emptyList(),
    val apiProductDetails: ApiProductDetails? = null,
    var isCustomizationApplied:Boolean = false,
    val specialRequest:String = "",
    val minCount: Int = 1,
    val maxQuantity:Int = 0,
    var currentCount:Int = 1,
    val categoryId: String? = null,
)
