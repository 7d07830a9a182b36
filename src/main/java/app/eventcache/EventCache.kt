package app.eventcache

import app.events.Event2
import eventsource.EventRepositoryImpl

/**
 * The event that the event details open (written from EventDetailsViewModel): the park's event with the route's fims
 * id, or else with its uuid, from the park's events list.
 */
class EventCache(private val events: EventRepositoryImpl) {
    suspend fun loadEvent(fimsId: String?, uuid: String?): Event2? =
        events.fetchEvents().firstOrNull { if (fimsId != null) it.fimsId == fimsId else it.eventId == uuid }
}
