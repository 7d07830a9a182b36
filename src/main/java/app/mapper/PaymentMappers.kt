package app.mapper

import app.network2.toCart
import app.tickets2.PerksStatus
import app.tickets2.Ticket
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

/** A paid order's tickets as the wallet holds them: each its barcode (its id too), its line's name, category and product. */
fun JsonObject.toTickets(): List<Ticket> {
    val lines = getValue("cart").jsonObject.getValue("lineItems").jsonArray.map { it.jsonObject }
    return getValue("tickets").jsonArray.map { it.jsonObject }.map { ticket ->
        val barcode = ticket.getValue("barcodeNo").jsonPrimitive.content
        val line = lines.firstOrNull { it["id"]?.jsonPrimitive?.content == ticket["lineItemId"]?.jsonPrimitive?.content }
        Ticket(barcode, ticket.getValue("ticketName").jsonPrimitive.content, line?.get("categoryName")?.jsonPrimitive?.content ?: "",
            PerksStatus.Valid, barcode, null, "", "", "", "", null, emptyList<Any>(), null, "", "", false, null, null, null, false,
            emptyList<Any>(), line?.get("productId")?.jsonPrimitive?.content, null, "", "", null, false, 131072 or 262144)
    }
}

private fun ProductPriceValue.toJson() = JsonObject(mapOf("type" to JsonPrimitive(type),
    "fractionDigits" to JsonPrimitive(fractionDigits), "centAmount" to JsonPrimitive(centAmount),
    "currencyCode" to JsonPrimitive(currencyCode)))
