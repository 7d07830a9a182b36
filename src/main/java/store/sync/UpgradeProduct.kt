package store.sync

import com.fenravik.api.models.product.ProductProjection
import com.fenravik.api.models.product.ProductVariant

/**
 * A pass upgrade of the commerce catalogue as the upgrade comparison reads it: its name, price and price note, the master variant and the other variants with their sku, id,
 * images and attributes.
 */
data class UpgradeProduct(
    val id: String,
    val name: String,
    val price: Double,
    val priceDisclosure: String?,
    val primaryVariant: Variant?,
    val variants: List<Variant>,
) {
    data class Variant(val id: Int, val sku: String, val images: List<Image>, val attributes: List<Attribute>)

    data class Image(val url: String)

    data class Attribute(val name: String, val value: String)

    companion object {
        fun of(product: ProductProjection): UpgradeProduct {
            val master = product.masterVariant
            val money = master?.prices?.firstOrNull()?.value
            return UpgradeProduct(
                product.id,
                product.name["en_US"] ?: product.name["en"] ?: "",
                (money?.centAmount ?: 0L) / Math.pow(10.0, (money?.fractionDigits ?: 0).toDouble()),
                master?.attributes?.firstOrNull { it.name == "price-disclosure" }?.value?.toString(),
                master?.let { variant(it) },
                product.variants.map { variant(it) },
            )
        }

        private fun variant(variant: ProductVariant) = Variant(
            variant.id.toInt(),
            variant.sku ?: "",
            variant.images.map { Image(it.url) },
            variant.attributes.map { Attribute(it.name, it.value.toString()) },
        )
    }
}
