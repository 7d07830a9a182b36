/*
 * Groups options under a category with a required minimum count; only isRequiredFulfilled is
 * mutable.
 */
package te2.io.commerce.foodandbeverage.model

data class ModifierData(
    val category: String,
    val displayName: String,
    val optionData: List<OptionData>,
    val requiredModifiers: Int,
    var isRequiredFulfilled: Boolean = false,
)
