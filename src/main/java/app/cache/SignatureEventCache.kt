package app.cache

import app.events.SignatureEventState
import app.operatinghours.OperatingHoursRepository
import cache.SortType
import flow.MappedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/**
 * The explore screen's store of the park's signature event (ExploreViewModel imports it
 * as `app.cache.Cache`): the day's event as the park view holds it (the event hours mapped as ParkInfoProvider maps
 * them), hidden once the user has seen it. The event hours are the stored ones under every policy.
 */
class SignatureEventCache(private val events: Flow<SignatureEventState?>) {
    constructor(hours: OperatingHoursRepository) : this(MappedFlow(hours.observeEventHours(), 11))

    private val seen = MutableStateFlow<Set<String>>(emptySet())

    fun observe(policy: SortType): Flow<SignatureEventState?> =
        combine(events, seen) { event, seenIds -> if (event != null && event.id in seenIds) event.copy(isHidden = true) else event }

    fun markAsSeen(id: String) {
        seen.value = seen.value + id
    }
}
