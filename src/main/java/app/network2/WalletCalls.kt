/*
 * Sends the wallet, pass-lookup, perks, ticket-type and capacity requests and turns each HTTP
 * answer into an ApiResult through answer. Every call runs inside ApiCallHelper.call, so a failed
 * request or a decoding failure becomes an ErrorResult. A non-success status that reaches answer
 * becomes an ErrorResult holding the body text and the status. Request bodies go through jsonBody.
 * Most answers are decoded with the wallet serializers, while perks and capacity offers are mapped
 * by hand from the JSON tree.
 */
package app.network2

import app.network.result.ApiCallHelper
import app.network.result.ApiResult
import app.network.result.ErrorResult
import app.network.result.SuccessResult
import app.offers.OfferCount
import app.offers.OfferGroup
import app.offers.CapacityCount
import app.offers.DailyCapacity
import app.offers.OfferResult
import app.poidetails.CoroutineUtils
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import wallet.AddBarcodeRequest
import wallet.AddBarcodeRequestSerializer
import wallet.AddBarcodeResponse
import wallet.AddBarcodeResponseData
import wallet.AddBarcodeResponseSerializer
import wallet.LookupVerificationRequest
import wallet.LookupVerificationRequestSerializer
import wallet.LookupVerifyRequest
import wallet.LookupVerifyRequestSerializer
import wallet.NetworkBeldaVex
import wallet.NetworkVerificationCode
import wallet.NetworkVerificationCodeSerializer
import wallet.SearchEntitlementsRequest
import wallet.SearchEntitlementsRequestSerializer

/*
 * The wallet's calls of ApiService (DependencyPairProvider's members): the account's entitlements in a park, adding a
 * barcode to it, a product's ticket type and the PIM capacity offers of entity spaces. The park goes as storeCode, as
 * in the other calls of this folder; the paths are relative to the client's base address. Their caller is TicketRepository.
 */

private val json = Json { ignoreUnknownKeys = true }

/** The decoded body of a successful answer, else an ErrorResult with the body, the status and the address. */
private suspend fun <T> answer(response: HttpResponse, decode: (JsonElement) -> T): ApiResult<T> {
    // The body is read before the status is checked, so on failure the server's text becomes the
    // error message.
    val body = response.bodyAsText()
    // Only a 2xx answer is decoded. If decode throws, the exception reaches the caller's
    // ApiCallHelper.call.
    return if (response.status.isSuccess()) SuccessResult(decode(json.parseToJsonElement(body)))
    else ErrorResult(body, response.status.value, response.request.url.toString())
}

suspend fun entitlementsCall(provider: DependencyPairProvider, parkId: String): ApiResult<List<NetworkBeldaVex>> =
    ApiCallHelper.call {
        // The park goes as storeCode, and NetworkBeldaVex.decode decodes each array element with
        // this file's Json.
        answer(provider.dependency.get("wallet/entitlements") { parameter("storeCode", parkId) }) { body ->
            body.jsonArray.map { NetworkBeldaVex.decode(json, it) }
        }
    }

suspend fun addBarcodeCall(provider: DependencyPairProvider, parkId: String, barcode: String): ApiResult<AddBarcodeResponseData> =
    ApiCallHelper.call {
        val response = provider.dependency.post("wallet/barcode") {
            parameter("storeCode", parkId)
            // The barcode travels in the JSON body and the park in the query.
            jsonBody(json.encodeToString(AddBarcodeRequestSerializer.INSTANCE, AddBarcodeRequest(barcode)))
        }
        // Only the data part of the response is returned.
        answer(response) { (json.decodeFromJsonElement(AddBarcodeResponseSerializer.INSTANCE, it) as AddBarcodeResponse).data }
    }

/** The passes in the park whose holder the search names (the pass lookup). */
suspend fun customerSearchCall(provider: DependencyPairProvider, parkId: String, request: SearchEntitlementsRequest): ApiResult<List<NetworkBeldaVex>> =
    ApiCallHelper.call {
        val response = provider.dependency.post("wallet/customer/search") {
            parameter("storeCode", parkId)
            jsonBody(json.encodeToString(SearchEntitlementsRequestSerializer.INSTANCE, request))
        }
        answer(response) { body -> body.jsonArray.map { NetworkBeldaVex.decode(json, it) } }
    }

/** Sends a code to the found pass's holder, at the e-mail address or phone number of the request (the pass verification); the answer's message. */
suspend fun sendCodeCall(provider: DependencyPairProvider, request: LookupVerificationRequest): ApiResult<String> =
    ApiCallHelper.call {
        // No storeCode is sent when sending or verifying a code.
        val response = provider.dependency.post("wallet/customer/code") {
            jsonBody(json.encodeToString(LookupVerificationRequestSerializer.INSTANCE, request))
        }
        answer(response) { (json.decodeFromJsonElement(NetworkVerificationCodeSerializer.INSTANCE, it) as NetworkVerificationCode).message }
    }

/** Checks the code that the holder was sent; a wrong one is the back end's 400. */
suspend fun verifyCodeCall(provider: DependencyPairProvider, code: String): ApiResult<String> =
    ApiCallHelper.call {
        val response = provider.dependency.post("wallet/customer/verify") {
            jsonBody(json.encodeToString(LookupVerifyRequestSerializer.INSTANCE, LookupVerifyRequest(code)))
        }
        // A non-success status, such as that 400, returns from answer as an ErrorResult with the
        // status and the server's body text.
        answer(response) { (json.decodeFromJsonElement(NetworkVerificationCodeSerializer.INSTANCE, it) as NetworkVerificationCode).message }
    }

/** The perks of the season passes added in the park (the perks tab's and the perk history's), for PerkRepository. */
suspend fun perksCall(provider: DependencyPairProvider, parkId: String): ApiResult<List<app.tickets2.Perks>> =
    ApiCallHelper.call {
        // Each array element must be an object, which perk maps by hand.
        answer(provider.dependency.get("wallet/perks") { parameter("storeCode", parkId) }) { body -> body.jsonArray.map { perk(it.jsonObject) } }
    }

private fun perk(o: JsonObject): app.tickets2.Perks {
    // An explicit JSON null counts as missing. Without the JsonNull check, jsonPrimitive.content
    // would give the text "null".
    fun text(key: String) = o[key]?.takeIf { it !is JsonNull }?.jsonPrimitive?.content
    // id and passId are required, because !! throws. Other texts default to "" or null, and both
    // dates are parsed with the pattern yyyy-MM-dd'T'HH:mm:ss. The usage counts accept a number or
    // numeric text: 3 or "3" gives 3, and "n/a" gives null.
    return app.tickets2.Perks(
        text("id")!!, text("title"), text("name") ?: "", text("description") ?: "", false,
        dates.parseDate(text("expiresIn"), "yyyy-MM-dd'T'HH:mm:ss", false), dates.parseDate(text("redeemedIn"), "yyyy-MM-dd'T'HH:mm:ss", false),
        text("type") ?: "", text("category") ?: "", text("passId")!!, text("productId") ?: "", text("barcode") ?: "",
        text("instructions") ?: "", null, app.tickets2.PerksStatusParser.fromName(text("status") ?: ""),
        text("currentMonthTotalUsage")?.toIntOrNull(), text("currentSeasonTotalUsage")?.toIntOrNull(),
    )
}

/** The product's ticket type, null when the back end names none. */
suspend fun ticketTypeCall(provider: DependencyPairProvider, productId: String): ApiResult<String?> =
    ApiCallHelper.call {
        // The body must be a JSON object. A missing type or an explicit null gives
        // SuccessResult(null), not an error.
        answer(provider.dependency.get("wallet/ticket-type") { parameter("productId", productId) }) { body ->
            body.jsonObject["type"]?.takeIf { it !is JsonNull }?.jsonPrimitive?.content
        }
    }

suspend fun pimCapacityCall(provider: DependencyPairProvider, entitySpaces: Array<out String>): ApiResult<List<OfferResult>> =
    ApiCallHelper.call {
        // As in renviDexCall, the store code comes from CoroutineUtils.firstValue on the store's
        // data store.
        val storeCode = CoroutineUtils.firstValue(provider.store.dataStore)
        val response = provider.dependency.post("v2/pim/capacity") {
            parameter("storeCode", storeCode)
            // The body is {"entitySpaces":[...]} with each space as a JSON string; an empty array
            // sends an empty list.
            jsonBody(JsonObject(mapOf("entitySpaces" to JsonArray(entitySpaces.map { JsonPrimitive(it) }))).toString())
        }
        answer(response) { body -> body.jsonArray.map { offer(it.jsonObject) } }
    }

/**
 * Sets the JSON content type and then the body text. The text is sent as given, so callers must
 * pass encoded JSON.
 */
private fun HttpRequestBuilder.jsonBody(text: String) {
    contentType(ContentType.Application.Json)
    setBody(text)
}

/**
 * Every field except isUnlimited and dailyCapacities is required, and getValue throws for a
 * missing one, which fails the whole list. isUnlimited defaults to false, and absent
 * dailyCapacities stay null rather than becoming an empty list.
 */
private fun offer(o: JsonObject) = OfferResult(
    o.getValue("entitySpace").jsonPrimitive.content,
    o.getValue("groupRuleName").jsonPrimitive.content,
    o.getValue("isDefault").jsonPrimitive.boolean,
    o.getValue("id").jsonPrimitive.content,
    o.getValue("appProductId").jsonPrimitive.content,
    o.getValue("appProductName").jsonPrimitive.content,
    o.getValue("isActive").jsonPrimitive.boolean,
    o.getValue("offerGroups").jsonArray.map { g ->
        val group = g.jsonObject
        // Each offer group needs offerGroupName, an offerCount with offerQuantity and
        // limitAfterReached, and isPurchaseable.
        val count = group.getValue("offerCount").jsonObject
        OfferGroup(
            group.getValue("offerGroupName").jsonPrimitive.content,
            OfferCount(count.getValue("offerQuantity").jsonPrimitive.int, count.getValue("limitAfterReached").jsonPrimitive.boolean),
            group.getValue("isPurchaseable").jsonPrimitive.boolean,
        )
    },
    o["isUnlimited"]?.jsonPrimitive?.boolean ?: false,
    o["dailyCapacities"]?.jsonArray?.map { d ->
        val day = d.jsonObject
        // Only the remaining count is read from each day's capacity object, and the date stays as
        // the text sent.
        DailyCapacity(day.getValue("date").jsonPrimitive.content, CapacityCount(day.getValue("capacity").jsonObject.getValue("remaining").jsonPrimitive.int))
    },
)
