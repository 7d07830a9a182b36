package app.eventcache

import events.AppErrorEvent
import events.AppEvent
import events.AppSuccessEvent
import eventsource.EventRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * The event that the event details open (read by EventDetailsViewModel and its collector): the park's event with
 * the route's fims id, or else with its uuid, from the park's events list, as a success (null when no event has it)
 * or the fetch's error.
 */
class EventCache(private val events: EventRepositoryImpl) {
    fun loadEvent(fimsId: String?, uuid: String?): Flow<AppEvent> = flow<AppEvent> {
        emit(AppSuccessEvent(events.fetchEvents().firstOrNull { if (fimsId != null) it.fimsId == fimsId else it.eventId == uuid }))
    }.catch { emit(AppErrorEvent(it)) }
}
