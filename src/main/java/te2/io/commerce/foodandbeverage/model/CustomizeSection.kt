/*
 * Groups customization options under a title, with a selection cap and fulfilled flag.
 */
package te2.io.commerce.foodandbeverage.model

data class CustomizeSection(
    val sectionTitle: String,
    val items: List<CustomizedOption>,
    val maxOptionsModifiers: Int,
    var isMaxItemSelectedFulfilled: Boolean = false,
)
