package app.eventmapping

import app.database.entities.ParkEventEntity
import app.events.EventType
import app.util.toDate
import java.util.Date
import java.util.TimeZone

/** An event with its times of the day, which CedarFairRepository joins from the attractions' schedules. */
data class Event(
    val id: String,
    val name: String,
    val type: EventType?,
    val imageUrl: String?,
    val displayOrder: Int?,
    val description: String?,
    val tags: List<String>,
    val times: List<Date>,
    val startTime: Date?,
    val endTime: Date?,
)

/** The stored start and end are park-local times, read in [timeZone]. */
fun ParkEventEntity.toEvent(timeZone: String) = Event(
    id,
    name,
    EventType.values().firstOrNull { it.name == type },
    imageUrl,
    displayOrder,
    description,
    tags,
    emptyList(),
    startTime?.toDate("yyyy-MM-dd'T'HH:mm:ss", TimeZone.getTimeZone(timeZone)),
    endTime?.toDate("yyyy-MM-dd'T'HH:mm:ss", TimeZone.getTimeZone(timeZone)),
)
