package te2.io.commerce.foodandbeverage.model

import java.util.Locale
import te2.io.commerce.CommerceRepository
import te2.io.commerce.foodandbeverage.rest.ApiProductModifier

/**
 * Sets the checked state of all options in this list to false for state resetting
 */
fun List<CustomizedOption>.copyWithStateReset() = map { it.copy(isChecked = false) }

/**
 * Maps the [ApiProductModifier] to a [CustomizedOption]
 */
fun ApiProductModifier.toCustomizedOption(): CustomizedOption {
    // Missing id or displayName become empty strings, and a missing currency falls back to the
    // cart currency, so every option renders even from partial API data. The option always starts
    // unchecked.
    return CustomizedOption(
        id = this.id ?: "",
        price = this.price,
        displayPrice = CommerceRepository.formatCurrency(
            value = this.price,
            isoCurrencyCode = this.currency ?: CommerceRepository.CART_CURRENCY,
            locale = Locale.getDefault()
        ),
        isChecked = false,
        label = this.displayName ?: ""
    )
}
