/*
 * Converts carts between three shapes: the commerce SDK's Cart, the domain ShoppingCart, and the
 * NetworkCart transfer model. Cart.toCartInfo reads an SDK cart into the domain model, using the
 * private money helpers, toPriceInfo and toVariantInfo for the nested values.
 * ShoppingCart.toNetwork writes the domain cart out through the small toNetwork, toMoneyDto and
 * toStoreRefDto extensions. fromMoneyDto, toCtReference and NetworkProductPrice.toPriceInfo read
 * network values back into domain types. The mappers share no state, so they can be called in any
 * order.
 */
package app.mapper

import checkout.payment.BillingAddress
import checkout.payment.ShippingAddress
import com.fenravik.api.models.cart.Cart
import com.fenravik.api.models.common.CentPrecisionMoney
import com.fenravik.api.models.common.Price
import com.fenravik.api.models.common.TypedMoney
import com.fenravik.api.models.product.ProductVariant
import commerce.cart.AttrField
import commerce.cart.CartState
import commerce.cart.CtReference
import commerce.cart.CustomLineItem
import commerce.cart.DiscountedItemPortion
import commerce.cart.DiscountedItemPrice
import commerce.cart.DiscountedLineItemPriceForQuantity
import commerce.cart.Image
import commerce.cart.ImageDimensions
import commerce.cart.LineItem
import commerce.cart.ProductPrice
import commerce.cart.ProductPriceValue
import commerce.cart.ProductVariant2
import commerce.cart.ShoppingCart
import commerce.cart.TaxedItemPrice
import commerce.network.models.LocalizedString
import commerce.network.models.NetworkAttribute
import commerce.network.models.NetworkBillingAddress
import commerce.network.models.NetworkCart
import commerce.network.models.NetworkCartState
import commerce.network.models.NetworkCtReference
import commerce.network.models.NetworkCustomField
import commerce.network.models.NetworkCustomLineItem
import commerce.network.models.NetworkDiscountedItemPortion
import commerce.network.models.NetworkDiscountedItemPrice
import commerce.network.models.NetworkDiscountedLineItemPriceForQuantity
import commerce.network.models.NetworkImage
import commerce.network.models.NetworkImageDimensions
import commerce.network.models.NetworkLineItem
import commerce.network.models.NetworkMoney
import commerce.network.models.NetworkProductPrice
import commerce.network.models.NetworkProductVariant
import commerce.network.models.NetworkShippingAddress
import commerce.network.models.NetworkTaxedItemPrice
import commerce.network.models.NetworkTypeReference
import dates.parseDate
import java.util.Date
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.JsonPrimitive
import beldavex.TordaRenData
import tax.NetworkTaxedPrice

/** CT CentPrecisionMoney → ProductPriceValue */
private fun toMoneyInfo(money: CentPrecisionMoney): ProductPriceValue =
    ProductPriceValue(
        currencyCode   = money.currencyCode,
        centAmount     = money.centAmount.toInt(),
        fractionDigits = money.fractionDigits.toInt(),
        type           = money.type.name
    )

/** CT TypedMoney → ProductPriceValue */
private fun toTypedMoneyInfo(money: TypedMoney): ProductPriceValue =
    ProductPriceValue(
        currencyCode   = money.currencyCode,
        centAmount     = money.centAmount.toInt(),
        fractionDigits = money.fractionDigits.toInt(),
        type           = money.type.name
    )

/**
 * Passes the values by position in the order type, fractionDigits, centAmount, currencyCode. The
 * cart-level tax totals below use the same order, and toMoneyDto names the same four fields.
 */
fun NetworkMoney.fromMoneyDto(): ProductPriceValue =
    ProductPriceValue(type, fractionDigits, centAmount, currencyCode)

/**
 * Stores the value, key, country, id and validUntil in that positional order, which
 * NetworkProductPrice.toPriceInfo also uses. validUntil is converted through its toString() form
 * by parseDate, and a missing validUntil stays null.
 */
fun toPriceInfo(price: Price): ProductPrice {
    val id = price.id
    val value = toTypedMoneyInfo(price.value)
    val country = price.country
    val key = price.key
    val validUntil: Date? = price.validUntil?.let { parseDate(it.toString()) }
    return ProductPrice(value, key, country, id, validUntil)
}

/**
 * Mirrors toPriceInfo(Price) for the network model, parsing validUntil straight from its string. A
 * null validUntil stays null.
 */
fun NetworkProductPrice.toPriceInfo(): ProductPrice =
    ProductPrice(value.fromMoneyDto(), key, country, id, validUntil?.let { parseDate(it) })

/**
 * Maps images, prices and attributes one to one, so each list keeps its length and order. Each
 * attribute value is stored as its toString() text. The id is narrowed to Int, and a null
 * isMatchingVariant becomes false.
 */
fun ProductVariant.toVariantInfo(): ProductVariant2 =
    ProductVariant2(
        id            = id.toInt(),
        sku           = sku,
        key           = key,
        images        = images.map { img ->
            // Dimensions are stored as (height, width)
            Image(ImageDimensions(img.dimensions.h.toInt(), img.dimensions.w.toInt()), img.url)
        },
        price         = prices.map { toPriceInfo(it) },
        attributes    = attributes.map { AttrField(it.name, it.value.toString()) },
        isMatchingVariant = isMatchingVariant ?: false
    )

/**
 * The line item name prefers en_US, then en, then "". Custom line items look up "EN", then "en",
 * then "". An unknown cart state falls back to ACTIVE.
 */
fun Cart.toCartInfo(): ShoppingCart {
    // An absent customLineItems list becomes an empty list. Amounts pass through toInt(), so a
    // cent amount outside Int range does not carry over unchanged.
    return ShoppingCart(
        id              = id,
        version         = version.toInt(),
        key             = key,
        customerId      = customerId,
        customerEmail   = customerEmail,
        anonymousId     = anonymousId,
        store           = store?.let { CtReference(it.key, it.typeId.name, it.key) },
        lineItems       = lineItems.map { item ->
            LineItem(
                id       = item.id,
                productId = item.productId,
                productKey = item.productKey,
                name     = item.name["en_US"] ?: item.name["en"] ?: "",
                productType = CtReference(item.productType.id, item.productType.typeId.name, item.productType.obj?.key),
                variant  = item.variant.toVariantInfo(),
                price    = toPriceInfo(item.price),
                quantity = item.quantity.toInt(),
                totalPrice = toMoneyInfo(item.totalPrice),
                discountedPricePerQuantity = item.discountedPricePerQuantity.map {
                    // A null entry in discountedPricePerQuantity stays null, so the mapped list
                    // keeps the same length and positions. Discount references are built with a
                    // null key.
                    it?.let { q ->
                        DiscountedLineItemPriceForQuantity(
                            quantity = q.quantity.toInt(),
                            discountedPrice = q.discountedPrice.let { dip ->
                                DiscountedItemPrice(
                                    value = toTypedMoneyInfo(dip.value),
                                    includedDiscounts = dip.includedDiscounts.map { ip ->
                                        DiscountedItemPortion(
                                            discount = CtReference(ip.discount.id, ip.discount.typeId.name, null),
                                            discountedAmount = toTypedMoneyInfo(ip.discountedAmount)
                                        )
                                    }
                                )
                            }
                        )
                    }
                },
                taxedPrice = item.taxedPrice?.let { tp ->
                    TaxedItemPrice(
                        totalNet   = toMoneyInfo(tp.totalNet),
                        totalGross = toMoneyInfo(tp.totalGross),
                        totalTax   = toMoneyInfo(tp.totalTax)
                    )
                },
                categoryName = item.custom?.fields?.values()?.get("categoryName")?.toString() ?: "",
                tordaRenData = item.custom?.fields?.values()?.run{
                    // Built only when the line item has custom fields; otherwise tordaRenData is
                    // null and categoryName is "". A missing text field becomes "". A missing
                    // birth date becomes "2000-01-01", and a stored birth date that is not in
                    // yyyy-MM-dd form makes LocalDate.parse throw.
                    TordaRenData(
                        upgradedBarcode = getOrDefault("upgradedBarcode","").toString(),
                        upgradeId = getOrDefault("upgradeId","").toString(),
                        customerFirstName = getOrDefault("customerFirstName","").toString(),
                        customerLastName = getOrDefault("customerLastName","").toString(),
                        customerBirthDate = LocalDate.parse(getOrDefault("customerBirthDate","2000-01-01").toString())
                        )
                }

            )
        },
        cartState       = CartState.values().find { it.name.equals(cartState.name, ignoreCase = true) } ?: CartState.ACTIVE,
        totalPrice      = toMoneyInfo(totalPrice),
        billingAddress  = billingAddress?.let {
            // The positional order is city, country, additionalAddressInfo, streetName,
            // postalCode, apartment, state, and NetworkBillingAddress is built in the same order.
            BillingAddress(it.city, it.country, it.additionalAddressInfo, it.streetName, it.postalCode, it.apartment, it.state)
        },
        shippingAddress = shippingAddress?.let {
            // The positional order is state, country, city, postalCode, matching
            // NetworkShippingAddress further down.
            ShippingAddress(it.state, it.country, it.city, it.postalCode)
        },
        totalTax        = taxedPrice?.let {
            // With no taxedPrice, the tax total becomes a value with an empty type and currency
            // and zero amounts. That value is still sent as part of the network taxedPrice.
            ProductPriceValue(it.totalTax.type.name, it.totalTax.fractionDigits.toInt(), it.totalTax.centAmount.toInt(), it.totalTax.currencyCode)
        } ?: ProductPriceValue("", 0, 0,""),
        totalGross      = taxedPrice?.totalGross?.let {
            // Either a missing taxedPrice or a missing totalGross gives the same empty zero value.
            // totalNet below follows the same pattern.
            ProductPriceValue(it.type.name,it.fractionDigits.toInt(), it.centAmount.toInt(), it.currencyCode)
        } ?: ProductPriceValue("", 0, 0,""),
        totalNet        = taxedPrice?.totalNet?.let {
            ProductPriceValue(it.type.name,it.fractionDigits.toInt(), it.centAmount.toInt(), it.currencyCode)
        } ?: ProductPriceValue("", 0, 0,""),
        customLineItems = customLineItems?.map { cl ->
            CustomLineItem(
                id         = cl.id,
                key        = cl.key,
                money      = toTypedMoneyInfo(cl.money),
                name       = cl.name["EN"] ?: cl.name["en"] ?: "",
                priceMode  = cl.priceMode.name,
                quantity   = cl.quantity.toInt(),
                totalPrice = toMoneyInfo(cl.totalPrice)
            )
        } ?: emptyList()
    )

}

// ── Mapper: ShoppingCart (domain) → NetworkCart (mirror DTO) ────────────────

fun CtReference.toStoreRefDto() = NetworkCtReference(id = id, typeId = typeId, obj = key)
/**
 * Reverses toStoreRefDto, which moves the reference's key into obj, so a reference keeps its key
 * across a round trip.
 */
fun NetworkCtReference.toCtReference() = CtReference(id, typeId, obj)
/**
 * Reverses fromMoneyDto field by field, so a value survives the round trip unchanged.
 */
fun ProductPriceValue.toMoneyDto() = NetworkMoney(type = type, fractionDigits =  fractionDigits, centAmount = centAmount, currencyCode =  currencyCode)

/**
 * Keeps the height, width order used when the domain dimensions were built.
 */
fun ImageDimensions.toNetwork() = NetworkImageDimensions(height, width)

/**
 * The image URL passes through unchanged.
 */
fun Image.toNetwork() = NetworkImage(dimensions.toNetwork(), url)

/**
 * A null validUntil is sent as null; otherwise the Date's toString() form is sent.
 */
fun ProductPrice.toNetwork() =
    NetworkProductPrice(value.toMoneyDto(), key, country, id, validUntil?.toString())

/**
 * Attribute values are held as text, so the result is always a JSON string primitive. For example,
 * an attribute whose value printed as 5 is sent as "5".
 */
fun AttrField.toNetwork() = NetworkAttribute(name, JsonPrimitive(value))

/**
 * The arguments are passed by position: id, sku, key, images, prices, attributes.
 */
fun ProductVariant2.toNetwork() =
    NetworkProductVariant(
        id,
        sku,
        key,
        images.map { it.toNetwork() },
        price.map { it.toNetwork() },
        attributes.map { it.toNetwork() }
    )

/**
 * The discount reference goes through toStoreRefDto, so its obj carries the domain key. For
 * discounts read in toCartInfo that key is null.
 */
fun DiscountedItemPortion.toNetwork() =
    NetworkDiscountedItemPortion(discount.toStoreRefDto(), discountedAmount.toMoneyDto())

/**
 * Included discounts are mapped in order, so the list keeps its length.
 */
fun DiscountedItemPrice.toNetwork() =
    NetworkDiscountedItemPrice(value.toMoneyDto(), includedDiscounts.map { it.toNetwork() })

/**
 * Each localized name is sent with the same text for en and es. cartState is matched by exact
 * constant name with valueOf, which throws IllegalArgumentException if NetworkCartState has no
 * constant of that name. taxedPrice is always built, from the empty zero values when the cart had
 * no tax data.
 */
fun ShoppingCart.toNetwork(): NetworkCart {
    return NetworkCart(
        id     = id,
        version = version,
        key = key,
        customerId = customerId,
        customerEmail = customerEmail,
        anonymousId = anonymousId,
        store = store?.toStoreRefDto(),

        lineItems = lineItems.map { li ->
            NetworkLineItem(
                id = li.id,
                productId = li.productId,
                productKey = li.productKey,
                name = LocalizedString(en = li.name, es = li.name),
                productType = li.productType.toStoreRefDto(),
                variant = li.variant.toNetwork(),
                price = li.price.toNetwork(),
                quantity = li.quantity,
                totalPrice = li.totalPrice.toMoneyDto(),
                discountedPricePerQuantity = li.discountedPricePerQuantity.map {
                    // Null entries stay null here too, keeping positions aligned with the domain
                    // list.
                    it?.let { q ->
                        NetworkDiscountedLineItemPriceForQuantity(
                            discountedPrice = q.discountedPrice.toNetwork(),
                            quantity = q.quantity
                        )
                    }
                },
                taxedPrice = li.taxedPrice?.let {
                    // The argument order is net, gross, tax, matching the field order in
                    // TaxedItemPrice.
                    NetworkTaxedItemPrice(
                        it.totalNet.toMoneyDto(),
                        it.totalGross.toMoneyDto(),
                        it.totalTax.toMoneyDto()
                    )
                },
                custom = NetworkCustomField(
                    NetworkTypeReference(),
                    buildMap {
                        // The five custom fields are written only when tordaRenData is present.
                        // Their keys match the ones toCartInfo reads back.
                        li.tordaRenData?.let {
                            put("upgradedBarcode", it.upgradedBarcode)
                            put("upgradeId", it.upgradeId)
                            put("customerFirstName", it.customerFirstName)
                            put("customerLastName", it.customerLastName)
                            // LocalDate.toString() gives the ISO yyyy-MM-dd form that
                            // LocalDate.parse in toCartInfo accepts.
                            put("customerBirthDate", it.customerBirthDate.toString())
                        }
                        // categoryName is written in every case, so the custom field map always
                        // has at least this key, even when it is "".
                        put("categoryName", li.categoryName)
                    }
                )
            )
        },
        customLineItems = customLineItems.map { cl ->
            NetworkCustomLineItem(
                cl.id,
                cl.key,
                cl.money.toMoneyDto(),
                LocalizedString(en = cl.name, es = cl.name),
                cl.priceMode,
                cl.quantity,
                cl.totalPrice.toMoneyDto()
            )
        },
        cartState = NetworkCartState.valueOf(cartState.name),
        totalPrice      = totalPrice.toMoneyDto(),
        billingAddress  = billingAddress?.let {
            // The arguments follow the same order used to build BillingAddress in toCartInfo.
            NetworkBillingAddress(
                it.city, it.country, it.additionalAddressInfo, it.streetName,
                it.postalCode, it.apartment, it.state
            )
        },
        shippingAddress = shippingAddress?.let {
            // The arguments follow the same state, country, city, postalCode order as in
            // toCartInfo.
            NetworkShippingAddress(it.state, it.country, it.city, it.postalCode)
        },
        taxedPrice = NetworkTaxedPrice(
            totalNet   = totalNet.toMoneyDto(),
            totalGross = totalGross.toMoneyDto(),
            totalTax   = totalTax.toMoneyDto()
        )
    )
}
