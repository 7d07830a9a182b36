/*
 * Builds the app's product item for one category from a catalogue product projection. It picks one
 * variant: the first one flagged as matching, or else the master. From that variant it reads the
 * instructions and fimsId attributes and the first price. Names and descriptions prefer en_US,
 * then en. Every variant is mapped through toVariantItem, and the picked variant also becomes the
 * selected variant.
 */
package app.screens.shared

import app.productlist.Product as Venue
import app.productlist.toVariantItem
import com.fenravik.api.models.category.Category
import com.fenravik.api.models.product.ProductProjection
import kotlin.math.pow

fun ProductProjection.buildProductItem(category: Category): Venue {
    val variant = this.variants.firstOrNull { it.isMatchingVariant } ?: masterVariant
    val vInstructions = variant?.attributes
        ?.firstOrNull { it.name == "instructions" }
        ?.value
        ?.let { runCatching { it.toString() }.getOrNull() }

    val vFimsId = variant?.attributes
        ?.firstOrNull { it.name == "fimsId" }
        ?.value
        ?.let { runCatching { it.toString() }.getOrNull() } ?: ""

    val productItem = Venue(
        id = this.id,
        fimsId = vFimsId,
        name = this.name["en_US"] ?: this.name["en"] ?: "",
        description = this.description?.get("en_US") ?: this.description?.get("en") ?: "",
        images = this.masterVariant?.images?.map {
            it.url
        } ?: emptyList(),
        price = variant?.let {
            // The price is centAmount divided by ten to the fraction digits, so 1999 with 2 digits
            // gives 19.99. With no price, both values default and give 0.0 / 1 = 0.0.
            val money = it.prices.firstOrNull()?.value?.centAmount?.toDouble() ?: 0.0
            val fd = it.prices.firstOrNull()?.value?.fractionDigits ?: 0
            money / 10.0.pow(fd)
        } ?: 0.0,
        currencyCode = variant?.prices?.firstOrNull()?.value?.currencyCode ?: "",
        instructions = vInstructions,
        category = Venue.Category(
            id = category.id,
            name = category.name["en_US"] ?: category.name["en"] ?: ""
        ),
        masterVariant = this.masterVariant?.let { toVariantItem(it) },
        variants = this.variants?.map { toVariantItem(it) } ?: emptyList(),
        selectedVariant = null
    )
    // When there is no matching variant and no master, selectedVariant stays null.
    return if (variant != null) productItem.copy(selectedVariant = toVariantItem(variant)) else productItem
}
