/*
 * Immutable selectable option: nullable raw price, preformatted display text, checked flag.
 */
package te2.io.commerce.foodandbeverage.model

data class CustomizedOption(
    val id: String,
    val price: Double?,
    val displayPrice: String,
    val isChecked: Boolean = false,
    val label: String,
)
