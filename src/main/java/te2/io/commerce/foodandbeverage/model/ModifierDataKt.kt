package te2.io.commerce.foodandbeverage.model

import te2.io.commerce.foodandbeverage.rest.ApiProductModifierGroups

/**
 * Sets the checked state of all modifier optionData in this list to false.
 * Resets the required fulfillment.
 */
fun List<ModifierData>.copyWithStateReset(): List<ModifierData> =
    map { it.copyWithStateReset() }

/**
 * Sets the checked state of all modifier optionData in this category to false.
 * Resets the required fulfillment.
 */
fun ModifierData.copyWithStateReset(): ModifierData {
    // Resets both option checks and the fulfillment flag so a reopened product starts with nothing
    // satisfied.
    return this.copy(
        optionData = this.optionData.copyWithStateReset(),
        isRequiredFulfilled = false
    )
}

/**
 * Creates a deep copy of this list of ModifierData
 */
fun List<ModifierData>.copy(): List<ModifierData> =
    map { it.copyThis(it.isRequiredFulfilled) }

/**
 * Creates a copy of this ModifierData with copied optionData and the given required fulfillment
 */
fun ModifierData.copyThis(requiredFulfilled: Boolean) = this.copy(
    optionData = this.optionData.copy(),
    isRequiredFulfilled = requiredFulfilled
)

/**
 * Maps the ApiProductModifierGroups to a ModifierData containing all the required modifiers
 */
fun ApiProductModifierGroups.toRequiredModifierSection(): ModifierData {
    // Group max wins; otherwise the per-modifier maxes are summed, treating a missing max as 0,
    // e.g. maxes 2, null, 1 give 3. Null only when both group max and modifiers are missing.
    var max = this.max ?: this.modifiers?.sumOf { it.max ?: 0 }
    val optionData = mutableListOf<OptionData>()
    // Null modifiers yield an empty option list.
    this.modifiers?.forEach {
        optionData.add(it.toOptionData(it.min, max))
    }
    // A missing group min defaults to one required choice.
    return ModifierData(
        category = this.category ?: "",
        displayName = this.displayName ?: "",
        optionData = optionData,
        requiredModifiers = this.min ?: 1,
        isRequiredFulfilled = false
    )
}
