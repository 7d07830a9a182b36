package app.productlist

import com.fenravik.api.models.product.ProductVariant

/**
 * A product of the commerce catalogue as the app lists it (the product search maps each
 * projection to it with `buildProductItem`, the single-use fast lane offers read it as their venue). Its variant
 * is the selected one: the first that matched the search, else the master variant.
 */
data class Product(
    val id: String,
    val fimsId: String,
    val name: String,
    val description: String,
    val images: List<String>,
    val price: Double,
    val currencyCode: String,
    val instructions: String?,
    val category: Category,
    val masterVariant: Variant?,
    val variants: List<Variant>,
    val selectedVariant: Variant?,
) {
    data class Category(val id: String, val name: String)

    data class Variant(val id: Long, val sku: String?, val isMatchingVariant: Boolean, val attributes: Map<String, String>)

    fun variant(): Variant? = selectedVariant

    /** Sold today: its variant matched the search (park, active, validity date). */
    val isAvailable: Boolean
        get() = selectedVariant?.isMatchingVariant == true

    /** How many rides the product allows at most: its variant's max-quantity, else no limit. */
    fun capacity(): Int = selectedVariant?.attributes?.get("max-quantity")?.toIntOrNull() ?: Int.MAX_VALUE
}

fun toVariantItem(variant: ProductVariant): Product.Variant =
    Product.Variant(
        variant.id,
        variant.sku,
        variant.isMatchingVariant == true,
        variant.attributes.associate { it.name to it.value.toString() },
    )
