package app.network2

import app.network.result.ApiCallHelper
import app.network.result.ApiResult
import app.network.result.SuccessResult
import app.poi2.PoiWaitTime
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** ApiService.getWaitTimes: the regular and fast lane wait times of the park's points of interest. */
suspend fun waitTimesCall(provider: DependencyPairProvider, parkUid: String): ApiResult<List<PoiWaitTime>> =
    ApiCallHelper.call {
        val text = provider.dependency.get("wait-times") { parameter("parkUid", parkUid) }.bodyAsText()
        SuccessResult(Json.parseToJsonElement(text).jsonArray.map {
            val o = it.jsonObject
            PoiWaitTime(
                o.getValue("poiId").jsonPrimitive.int,
                o.getValue("regular").jsonPrimitive.int,
                o.getValue("fastlane").jsonPrimitive.int,
                o.getValue("fimsId").jsonPrimitive.content,
            )
        })
    }
