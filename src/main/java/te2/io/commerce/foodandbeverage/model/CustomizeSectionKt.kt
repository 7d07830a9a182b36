/*
 * Copies customization sections with the fulfilled flag cleared and each item list passed through
 * its own reset, and builds a section from an API modifier group.
 */
@file:JvmName("CustomizeSectionKt")

package te2.io.commerce.foodandbeverage.model

import te2.io.commerce.foodandbeverage.rest.ApiProductModifier
import te2.io.commerce.foodandbeverage.rest.ApiProductModifierGroups

fun List<CustomizeSection>.copyWithStateReset(): List<CustomizeSection> =
    map { section -> section.copyWithStateReset() }

fun CustomizeSection.copyWithStateReset(): CustomizeSection =
    copy(
        items = items.copyWithStateReset(),
        isMaxItemSelectedFulfilled = false,
    )

/**
 * A null modifier list gives no options, a null displayName gives an empty title, and a null max
 * gives a cap of 0.
 */
fun ApiProductModifierGroups.toCustomizeSection(): CustomizeSection {
    val options = modifiers
        ?.map { it.toCustomizedOption() }
        .orEmpty()
    return CustomizeSection(
        sectionTitle = displayName.orEmpty(),
        items = options,
        maxOptionsModifiers = max ?: 0,
        isMaxItemSelectedFulfilled = false,
    )
}
