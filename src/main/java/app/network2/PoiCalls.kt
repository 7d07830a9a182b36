package app.network2

import app.network.result.ApiCallHelper
import app.network.result.ApiResult
import app.network.result.SuccessResult
import app.poi2.Poi
import app.poi2.PoiCategory
import app.poi2.PoiLocation
import app.poi2.PoiType
import app.poi2.PoiWaitTime
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/*
 * ApiService.getPois and getWaitTimes (request types POIList and WaitTimes): the points of interest of a park (its
 * uid) and their wait times, as the park view (park.venue.ParkInfoProvider) reads them.
 */

suspend fun poisCall(provider: DependencyPairProvider, parkId: String): ApiResult<List<Poi>> =
    ApiCallHelper.call {
        val text = provider.dependency.get("a-content/pois/$parkId.json").bodyAsText()
        SuccessResult(Json.parseToJsonElement(text).jsonArray.map { it.jsonObject.toPoi() })
    }

suspend fun waitTimesCall(provider: DependencyPairProvider, parkId: String): ApiResult<List<PoiWaitTime>> =
    ApiCallHelper.call {
        val text = provider.dependency.get("a-content/wait-times/$parkId.json").bodyAsText()
        SuccessResult(Json.parseToJsonElement(text).jsonArray.map {
            val o = it.jsonObject
            PoiWaitTime(o.int("poiId"), o.int("regular"), o.int("fastlane"), o.text("fimsId")!!)
        })
    }

private fun JsonObject.text(key: String) = this[key]?.jsonPrimitive?.takeIf { it.isString }?.content

private fun JsonObject.int(key: String) = this[key]?.jsonPrimitive?.int ?: 0

private fun JsonObject.strings(key: String) = this[key]?.jsonArray?.map { it.jsonPrimitive.content } ?: emptyList()

// The fields the park's screens read; the lists the back end leaves out are empty. Its media are the addresses of its
// videos and pictures, in their order.
private fun JsonObject.toPoi(): Poi {
    val location = this["location"]?.jsonObject
    val type = this["type"]?.jsonObject
    return Poi(
        text("fimsId")!!, text("uid")!!, text("name")!!, text("landmark"), int("poiId"), text("subtitle") ?: "",
        PoiCategory.values().firstOrNull { it.value == int("category") },
        location?.let { PoiLocation(it.text("latitude"), it.text("longitude")) },
        type?.let { PoiType(it.int("id"), it.text("name") ?: "") },
        text("description"), null, null, null, emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), null,
        emptyList<Any>(), strings("events"), emptyList<Any>(), text("image"), text("iconPOI"),
        this["media"]?.jsonArray?.mapNotNull { it.jsonObject.text("videoUrl") ?: it.jsonObject.text("image") } ?: emptyList<Any>(),
        text("menu"), false, emptyList<Any>(), null, null, false, null, null, null,
        this["isMobileOrderEligible"]?.jsonPrimitive?.boolean ?: false,
    )
}
