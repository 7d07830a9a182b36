/*
 * Models one product modifier option and builds it from an ApiProductModifier. toOptionData fills
 * defaults for missing fields and preformats the price. The list helpers return new lists of
 * copied entries, either clearing isChecked or keeping it.
 */
package te2.io.commerce.foodandbeverage.model

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

import te2.io.commerce.foodandbeverage.rest.ApiProductModifier
import te2.io.commerce.foodandbeverage.rest.isRequired

/**
 * isChecked is the only mutable field.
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

fun List<OptionData>.copyWithStateReset(): List<OptionData> =
        this.map { it.copyWithStateReset()  }

fun OptionData.copyWithStateReset(): OptionData {
    return this.copy(isChecked = false)
}

/**
 * Keeps each entry's current isChecked, so toggling a copy leaves the original untouched;
 * apiProductModifier is still shared.
 */
fun List<OptionData>.copy(): List<OptionData> =
    this.map { it.copyCurrentCount(it.isChecked) }

fun OptionData.copyCurrentCount(checked: Boolean): OptionData {
    return this.copy(isChecked = checked)
}

/**
 * Missing quantities default to minCount 1 and maxCount 0; missing id, title and currency become
 * empty strings.
 */
fun ApiProductModifier.toOptionData(
    minQuantity: Int?,
    maxQuantity: Int?
): OptionData {
    // A null price is stored as 0.0, but displayPrice shows "--" instead of a formatted zero.
    val localPrice = price ?: 0.0
    // Uses the default locale's format and switches the currency only when the modifier names one.
    val priceDisplay = NumberFormat.getCurrencyInstance(Locale.getDefault()).also {
        if (currency != null) {
            // Currency.getInstance throws IllegalArgumentException for a code that is not a valid
            // ISO 4217 code.
            it.currency = Currency.getInstance(currency)
        }
    }
    return OptionData (
        id = id ?: "",
        title = displayName ?: "",
        price = localPrice,
        minCount = minQuantity ?: 1,
        maxCount = maxQuantity ?: 0,
        currency = currency ?: "",
        displayPrice = if (price != null) {
            // For example, price 2.5 with currency "USD" and default locale en-US gives "$2.50".
            priceDisplay.format(localPrice)
        } else {
            "--"
        },
        apiProductModifier = this,
        isRequired = isRequired
    )
}
