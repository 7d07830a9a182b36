@file:JvmName("ApiProductModifierKt")

package te2.io.commerce.foodandbeverage.rest

/**
 * True when [ApiProductModifier.min] is set and greater than zero.
 */
val ApiProductModifier.isRequired: Boolean
    get() = min != null && min > 0
