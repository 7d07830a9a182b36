package te2.io.commerce.foodandbeverage.model

import te2.io.commerce.foodandbeverage.rest.ApiProductModifier

/**
 * Per-option selection limits; isChecked is mutable, so copies sharing an instance see the same
 * check state.
 */
data class OptionData(
    val id: String,
    val title: String,
    val price: Double?,
    val minCount: Int,
    val maxCount: Int,
    val currency: String,
    val displayPrice: String,
    val apiProductModifier: ApiProductModifier? = null,
    var isChecked: Boolean = false,
    val isGenerated: Boolean = false,
    val isRequired: Boolean = false,
)
