/*
 * Reads and changes the shopper's cart on the provider's HTTP client and maps the JSON answer by
 * hand into ShoppingCart, LineItem, ProductPriceValue and, for pass upgrades, TordaRenData. Both
 * public calls read the park id from the provider's store and then send their request. The body
 * text goes to cart, which parses it with a Json that ignores unknown keys and builds the cart
 * with toCart. ApiCallHelper.call catches any failure on the way, so the caller sees null.
 */
package app.network2

import app.network.result.ApiCallHelper
import app.network.result.SuccessResult
import app.poidetails.CoroutineUtils
import beldavex.TordaRenData
import commerce.cart.CartState
import dates.BirthdayDate
import java.time.LocalDate
import commerce.cart.LineItem
import commerce.cart.ProductPrice
import commerce.cart.ProductPriceValue
import commerce.cart.ShoppingCart
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/*
 * The cart's calls (ns.CartRepository, which DependencyPairProvider implements): the selected park's cart, and
 * setting a product's line to a quantity (0 removes it) at the cart's version. The park goes as storeCode, as in the
 * other calls of this folder. A failed call answers null, as the cart view model expects.
 */

private val json = Json { ignoreUnknownKeys = true }

/**
 * The park id lookup and the GET both run inside cart's block, so their exceptions are caught
 * there too.
 */
suspend fun cartCall(provider: DependencyPairProvider): ShoppingCart? = cart {
    val storeCode = CoroutineUtils.getParkId(provider.store)
    provider.dependency.get("v2/carts/active") { parameter("storeCode", storeCode) }.bodyAsText()
}

suspend fun cartQuantityCall(provider: DependencyPairProvider, cartId: String, version: Int, productCode: String, quantity: Int, custom: Map<String, String>): ShoppingCart? =
    cart {
        val storeCode = CoroutineUtils.getParkId(provider.store)
        provider.dependency.post("v2/carts/$cartId") {
            parameter("storeCode", storeCode)
            contentType(ContentType.Application.Json)
            // Each custom value is sent as a JSON string under custom.fields; for example,
            // mapOf("upgradeId" to "7") becomes {"fields":{"upgradeId":"7"}}.
            val fields = JsonObject(mapOf("fields" to JsonObject(custom.mapValues { JsonPrimitive(it.value) })))
            setBody(JsonObject(mapOf("version" to JsonPrimitive(version), "productCode" to JsonPrimitive(productCode), "quantity" to JsonPrimitive(quantity), "custom" to fields)).toString())
        }.bodyAsText()
    }

/**
 * Any exception from the request, the parse or the mapping becomes an ErrorResult, and the as?
 * cast turns that into null.
 */
private suspend fun cart(request: suspend () -> String): ShoppingCart? =
    (ApiCallHelper.call { SuccessResult(toCart(json.parseToJsonElement(request()).jsonObject)) } as? SuccessResult)?.data

/**
 * id, version, lineItems and cartState are required, because getValue throws when one is missing.
 * cartState is matched by its upper-cased text, so "active" needs a CartState constant named
 * ACTIVE. A missing totalPrice leaves the total null.
 */
internal fun toCart(o: JsonObject) = ShoppingCart(
    o.getValue("id").jsonPrimitive.content, o.getValue("version").jsonPrimitive.int, null, null, null, null, null,
    ArrayList(o.getValue("lineItems").jsonArray.map { toLine(it.jsonObject) }), emptyList<Any>(),
    CartState.valueOf(o.getValue("cartState").jsonPrimitive.content.uppercase()), o["totalPrice"]?.let { money(it.jsonObject) },
    null, null, null, null, null,
)

private fun toLine(o: JsonObject): LineItem {
    fun text(name: String) = o[name]?.jsonPrimitive?.content
    val price = money(o.getValue("price").jsonObject)
    // id and productId must be present, since !! throws NullPointerException, which cart catches.
    // A missing quantity or price also throws. A line without custom.fields gets no upgrade, and
    // each line's id also serves as the id of its ProductPrice.
    return LineItem(
        text("id")!!, text("productId")!!, text("productKey"), text("name"), null, null,
        ProductPrice(price, null, null, text("id")!!, null), o.getValue("quantity").jsonPrimitive.int,
        o["totalPrice"]?.let { money(it.jsonObject) }, ArrayList<Any>(), null, text("categoryName"),
        o["custom"]?.jsonObject?.get("fields")?.jsonObject?.let { upgrade(it) },
    )
}

/** A pass upgrade's holder from a line's custom fields (as the cart mapper, app/mapper/Mappers.kt, reads them). */
private fun upgrade(fields: JsonObject): TordaRenData {
    // Missing fields become "". A missing customerBirthDate falls back to "2000-01-01" so
    // LocalDate.parse has a value, while a malformed date throws DateTimeParseException.
    fun field(name: String, default: String = "") = fields[name]?.jsonPrimitive?.content ?: default
    return TordaRenData(
        field("upgradedBarcode"), field("upgradeId"), field("customerFirstName"), field("customerLastName"),
        BirthdayDate(LocalDate.parse(field("customerBirthDate", "2000-01-01"))),
    )
}

private fun money(o: JsonObject) = ProductPriceValue(
    o.getValue("type").jsonPrimitive.content, o.getValue("fractionDigits").jsonPrimitive.int,
    o.getValue("centAmount").jsonPrimitive.int, o.getValue("currencyCode").jsonPrimitive.content,
)
