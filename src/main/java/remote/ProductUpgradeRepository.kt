/*
 * Fetches one account's pass upgrades with a GET and turns the JSON body into an UpgradeResponse
 * wrapped in an ApiResult. A status outside the success range becomes an ErrorResult. A success
 * body is parsed field by field into PassUpgrade values.
 */
package remote

import app.network.result.ApiResult
import app.network.result.ErrorResult
import app.network.result.SuccessResult
import catalog.PassUpgrade
import catalog.UpgradeResponse
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The product-upgrades back end on the app's HTTP client (its base address): GET product-upgrades?accountId= gives the
 * account's passes and the upgrades each can take. ProductUpgradeManager reads it (its upgrade source).
 */
class ProductUpgradeRepository(private val client: HttpClient) {

    suspend fun getProductUpgrades(accountId: String): ApiResult<UpgradeResponse> {
        val response = client.get("product-upgrades") { parameter("accountId", accountId) }
        val body = response.bodyAsText()
        // The body is read before the status check so that the ErrorResult can carry it, with the
        // status code and the request's URL; an error body is never parsed.
        if (!response.status.isSuccess()) return ErrorResult(body, response.status.value, response.request.url.toString())
        // The top level must be an object with an "upgrades" array, and each item needs a
        // "barcode", or getValue throws; a missing "upgradeIds" gives an empty list and a missing
        // "isUpgradeable" gives false. For example, {"barcode":"A1"} becomes PassUpgrade("A1", [],
        // false). Parse errors are thrown, not returned as an ErrorResult.
        val upgrades = Json.parseToJsonElement(body).jsonObject.getValue("upgrades").jsonArray.map { element ->
            val item = element.jsonObject
            PassUpgrade(
                item.getValue("barcode").jsonPrimitive.content,
                item["upgradeIds"]?.jsonArray?.map { it.jsonPrimitive.content } ?: emptyList(),
                item["isUpgradeable"]?.jsonPrimitive?.boolean ?: false,
            )
        }
        return SuccessResult(UpgradeResponse(upgrades))
    }
}
