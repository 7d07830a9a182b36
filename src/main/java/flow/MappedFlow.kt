package flow

import app.events.SignatureEventState
import app.operatinghours.model.DayHours
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * R8's merged map operator as the park view (park.venue.ParkInfoProvider) calls it, variant 11: the day's event hours
 * (the operating hours repository's observeEventHours) to the signature event state that the park's POIs are joined
 * with. Its collector is MappingCollector.
 */
class MappedFlow(private val source: Flow<*>, private val variant: Int) : Flow<SignatureEventState?> {
    override suspend fun collect(collector: FlowCollector<SignatureEventState?>) {
        source.collect(MappingCollector(collector))
    }
}

/** Hands each event hours value on as the event's state: its id, its name as the code the POIs list, switched on while selected. */
class MappingCollector(private val downstream: FlowCollector<SignatureEventState?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val hours = value as DayHours?
        downstream.emit(hours?.let { SignatureEventState(it.id.toString(), it.name, it.tapSignatureEvent, it.selected) })
    }
}
