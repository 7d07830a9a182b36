package app.mapper

import app.network2.toCart
import checkout.payment.Payment
import commerce.cart.ProductPriceValue
import commerce.cart.ShoppingCart
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/*
 * The payment calls' mappers (PaymentRepositoryImpl): the cart as they send it, in the shape that the cart calls read
 * (app/network2/CartCalls.kt), and a payment's answer as the checkout keeps it (its tickets' barcodes and the cart).
 */

fun ShoppingCart.toCartDto(): JsonObject = JsonObject(listOfNotNull(
    "id" to JsonPrimitive(id), "version" to JsonPrimitive(version), "cartState" to JsonPrimitive(cartState?.name),
    "lineItems" to JsonArray(lineItems.map { line ->
        JsonObject(listOfNotNull(
            "id" to JsonPrimitive(line.id), "productId" to JsonPrimitive(line.productId),
            "productKey" to JsonPrimitive(line.productKey), "name" to JsonPrimitive(line.name),
            "categoryName" to JsonPrimitive(line.categoryName), "quantity" to JsonPrimitive(line.quantity),
            "price" to line.price.value.toJson(), line.totalPrice?.let { "totalPrice" to it.toJson() },
        ).toMap())
    }),
    totalPrice?.let { "totalPrice" to it.toJson() },
).toMap())

fun JsonObject.toDomain(): Payment = Payment(
    ArrayList(getValue("tickets").jsonArray.map { it.jsonObject.getValue("barcodeNo").jsonPrimitive.content }),
    toCart(getValue("cart").jsonObject),
)

private fun ProductPriceValue.toJson() = JsonObject(mapOf("type" to JsonPrimitive(type),
    "fractionDigits" to JsonPrimitive(fractionDigits), "centAmount" to JsonPrimitive(centAmount),
    "currencyCode" to JsonPrimitive(currencyCode)))
