@file:JvmName("ApiProductModifierKt")

package te2.io.commerce.foodandbeverage.rest

/**
 * True when [ApiProductModifier.min] is unset or not greater than zero.
 */
val ApiProductModifier.isRequired: Boolean
    get() = min == null || min <= 0
