package app.operatinghours.model

import app.network.model.NetworkOperatingHours
import app.network.result.ApiResult
import app.network.result.SuccessResult
import app.network2.DependencyPairProvider
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import java.time.LocalDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

private val json = Json { ignoreUnknownKeys = true }

/**
 * The hours call of a park's day (GET operating-hours?parkUid=&date=yyyy-MM-dd on the program's client), decoded with
 * the answer's own serializer. HoursMappingCollector runs it through ApiCallHelper.
 */
class OperatingHoursRequest(
    private val networkApi: DependencyPairProvider,
    private val date: LocalDate,
    private val parkUid: String,
) : suspend () -> ApiResult<NetworkOperatingHours> {

    override suspend fun invoke(): ApiResult<NetworkOperatingHours> {
        val text = networkApi.dependency.get("operating-hours") {
            parameter("parkUid", parkUid)
            parameter("date", date.toString())
        }.bodyAsText()
        return SuccessResult(json.decodeFromString(NetworkOperatingHours.Companion.serializer() as KSerializer<NetworkOperatingHours>, text))
    }
}
