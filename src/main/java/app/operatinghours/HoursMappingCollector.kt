/*
 * Converts each list of stored hours days into DayHourItem lists and passes them to the wrapped
 * collector, falling back to the network when the stored list is empty. A slot becomes an
 * HourRange only if both its start and end parse; otherwise it is dropped. On the fallback, the
 * selected park's hours for the date are requested. An error result is thrown as a network
 * exception, a closed park gives an empty list, and other responses are converted the same way.
 * Every empty emission from the store triggers a new request.
 */
package app.operatinghours

import app.network.ApiRequestType
import app.network.model.NetworkOperatingHours
import app.network.result.ApiCallHelper
import app.network.result.ErrorResult
import app.network.result.SuccessResult
import app.network2.DependencyPairProvider
import app.operatinghours.model.DayHourItem
import app.operatinghours.model.HourRange
import app.operatinghours.model.HoursDay
import app.operatinghours.model.OperatingHoursRequest
import app.remoteconfig.RemoteConfigRepository
import com.zenvinix.mobile.domain.model.exceptions.CedarFairException
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDate

internal class HoursMappingCollector (
    private val upstream: FlowCollector<List<DayHourItem>>,
    private val repository: OperatingHoursRepository,
    private val date: LocalDate
) : FlowCollector<List<HoursDay>> {

    override suspend fun emit(value: List<HoursDay>) {
        val cached = value.map { day ->
            DayHourItem(
                dayIndex = day.dayIndex,
                dayName = day.label,
                slots = day.slots.mapNotNull { slot ->
                    val start = parseLocalTime(slot.start)
                    // End is parsed only once start has parsed; either failing drops just that
                    // slot via mapNotNull, not the whole day.
                    val end = if (start != null) parseLocalTime(slot.end) else null
                    if (start == null || end == null) null
                    else HourRange(
                        id = slot.id,
                        label = slot.name,
                        start = start,
                        end = end,
                        isAllDay = slot.isActive
                    )
                }
            )
        }
        // Non-empty counts days, not slots: a day whose slots were all dropped still suppresses
        // the network call.
        if (cached.isNotEmpty()) {
            upstream.emit(cached)
            return
        }
        // Both casts throw ClassCastException if the repository holds other implementations of
        // these types.
        val settings = repository.settings as RemoteConfigRepository
        val park = settings.getSelectedPark()
        val service = repository.networkApi as DependencyPairProvider
        val request = OperatingHoursRequest(
            networkApi = service,
            date = date,
            parkUid = park.uid
        )
        // A missing url, code or error body is reported as an empty string, 0 or an empty string.
        when (val result = ApiCallHelper.call(request)) {
            is ErrorResult -> throw CedarFairException.NetworkException(
                apiFailureId = ApiRequestType.GetOperatingHours.value,
                url = result.url ?: "",
                code = result.code ?: 0,
                errorBody = result.error ?: ""
            )
            is SuccessResult -> {
                val response = result.data as NetworkOperatingHours
                // A closed park yields an empty list without reading the operating days.
                if (response.isParkClosed) {
                    upstream.emit(emptyList())
                    return
                }
                val fetched = (response.operatings as List<HoursDay>).map { day ->
                    DayHourItem(
                        dayIndex = day.dayIndex,
                        dayName = day.label,
                        slots = day.slots.mapNotNull { slot ->
                            val start = parseLocalTime(slot.start)
                            val end = if (start != null) parseLocalTime(slot.end) else null
                            if (start == null || end == null) null
                            else HourRange(
                                id = slot.id,
                                label = slot.name,
                                start = start,
                                end = end,
                                isAllDay = slot.isActive
                            )
                        }
                    )
                }
                upstream.emit(fetched)
            }
        }
    }
}
