/*
 * Rebuilds featured entries from repository data. enrichEntries takes each entry's fields from the
 * POI with the same fimsId. mapCategoryEntries builds each entry from the matching event and takes
 * its show times from the POI. Entries with no match are dropped, so the output can be shorter
 * than the input but keeps its order.
 */
package app.tickets

import content.ContentRepository
import eventdata.EventsRepository
import app.events.EventType
import content.FeaturedPoi
import poidata.PoiRepository
import javax.inject.Inject

class TicketMapper @Inject constructor(
    val service: ContentRepository,
    private val config: EventsRepository,
    private val store: PoiRepository
) {
    suspend fun enrichEntries(
        ticketList: List<FeaturedPoi>
    ): List<FeaturedPoi> {
        val pois = store.getPois()
        // The POI list is fetched once per call and searched linearly for each entry, so with
        // duplicate fimsIds the first one wins. A sensor type named TEMPERATURE becomes
        // "Temperature", and a missing one becomes "".
        return ticketList.mapNotNull { entry ->
            pois.find { it.fimsId == entry.fimsId }?.let { poi ->
                FeaturedPoi(
                    fimsId = poi.fimsId,
                    poiType = poi.type,
                    poiSensorType = poi.sensorType?.name?.lowercase()
                        ?.replaceFirstChar { it.uppercaseChar() } ?: "",
                    systemSensorId = poi.systemSensorId ?: "",
                    order = poi.order,
                    name = poi.name ?: "",
                    tags = poi.tags
                )
            }
        }
    }

    suspend fun mapCategoryEntries(
        ticketList: List<FeaturedPoi>
    ): List<FeaturedPoi> {
        val events = config.getEvents()
        val pois = store.getPois()
        return ticketList.mapNotNull { ticket ->
            events.find { it.fimsId == ticket.fimsId }?.let {
                // Show times prefer the POI with the same fimsId and fall back to the incoming
                // ticket's own. Order defaults to 0 when the event has none.
                FeaturedPoi(
                    fimsId = it.fimsId,
                    poiType = it.poiType,
                    poiSensorType = EventType.categoryName(it.category),
                    systemSensorId = it.systemSensorId ?: "",
                    order = it.order ?: 0,
                    name = it.name ?: "",
                    tags = it.tags,
                    showTimes = pois.find { poi -> poi.fimsId == it.fimsId }?.showTimes ?: ticket.showTimes,
                    startDate = it.startDate,
                    endDate = it.endDate
                )
            }
        }
    }
}
